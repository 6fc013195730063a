package com.dallalio.rrwl.network;

import com.dallalio.DallaLioApp;
import com.dallalio.request.HeaderRequest;
import com.dallalio.rrwl.request.TaskPublish;
import com.dallalio.rrwl.xml.MessageBuilder;
import com.dallalio.util.SocketClient;

/**
 * Sends either a publish or an update message built from one profile plus all encoded chunks.
 */
class UploadTask implements Runnable {
    final UploadRequest request;

    public UploadTask(UploadRequest uploadRequest) {
        request = uploadRequest;
    }

    @Override
    public void run() {
        HeaderRequest headerRequest = new HeaderRequest();
        headerRequest.setCommandId("");
        headerRequest.setInModeCode("");
        headerRequest.setAcctIdOutcall("");
        headerRequest.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAvatar());

        TaskPublish taskPublish = new TaskPublish();
        // The serial, order and flow numbers are sent only for an update, because they identify
        // the existing task.
        if (request.isUpdate) {
            taskPublish.setSerialNumber(request.userOrders.getProfile().getSerialNumber());
            taskPublish.setOrderNum(request.userOrders.getProfile().getOrderNum());
            taskPublish.setFlowNumber(request.userOrders.getProfile().getFlowNumber());
        }
        taskPublish.setDateTimeLimit(request.userOrders.getProfile().getDateTimeLimit());
        taskPublish.setGoodsPrice(request.userOrders.getProfile().getGoodsPrice());
        taskPublish.setTaskPrice(request.userOrders.getProfile().getTaskPrice());
        // The chunks are read here on the worker thread, after the constructor has finished
        // filling them.
        taskPublish.setFileDetails(request.chunks);
        // Sends the original file list beside the chunks, so the receiver gets both names and
        // encoded content.
        taskPublish.setFiles(request.userOrders.getOrders());
        taskPublish.setDescription(request.userOrders.getProfile().getDescription());
        taskPublish.setFirstTypeId(request.userOrders.getProfile().getFirstTypeId());
        taskPublish.setNeedNote(request.userOrders.getProfile().getNeedNote());
        taskPublish.setPublishAddress(request.userOrders.getProfile().getPublishAddress());
        taskPublish.setPublishLatitude(request.userOrders.getProfile().getPublishLatitude());
        taskPublish.setPublishLongitude(request.userOrders.getProfile().getPublishLongitude());
        taskPublish.setPublishName(request.userOrders.getProfile().getPublishName());
        taskPublish.setPublishPhone(request.userOrders.getProfile().getPublishPhone());
        taskPublish.setPublishUserId(request.userOrders.getProfile().getPublishUserId());
        taskPublish.setReceiveAddress(request.userOrders.getProfile().getReceiveAddress());
        taskPublish.setReceiveName(request.userOrders.getProfile().getReceiveName());
        taskPublish.setReceivePhone(request.userOrders.getProfile().getReceivePhone());
        taskPublish.setRemark(request.userOrders.getProfile().getRemark());
        taskPublish.setSecondTypeId(request.userOrders.getProfile().getSecondTypeId());

        String messageString;
        // isUpdate decides the builder, and it must agree with the identifiers filled in above.
        if (!request.isUpdate) {
            messageString = MessageBuilder.publishTask(headerRequest, taskPublish);
        } else {
            messageString = MessageBuilder.updateTask(headerRequest, taskPublish);
        }

        String result = new SocketClient().sendMessage(request.context, messageString);
        request.handler.obtainMessage(request.what, result).sendToTarget();
    }
}
