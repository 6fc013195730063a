/*
 * Builds a TaskPublish from the request's profile, chunk list and order list, sends it from a
 * worker thread and posts the socket reply to the request's handler. The isUpdate flag set at
 * construction decides two things together: whether the serial, order and flow numbers are filled,
 * and whether updateTask or publishTask builds the message.
 */
package com.dallalio.rrwl.network;

import com.dallalio.DallaLioApp;
import com.dallalio.request.HeaderRequest;
import com.dallalio.rrwl.request.TaskPublish;
import com.dallalio.rrwl.xml.MessageBuilder;
import com.dallalio.util.SocketClient;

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
        headerRequest.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());

        TaskPublish taskPublish = new TaskPublish();
        // Only updates carry these identifiers of an existing task; for a new publication the
        // three fields keep whatever TaskPublish starts with.
        if (request.isUpdate) {
            taskPublish.setSerialNumber(request.userOrders.getProfile().getCategory());
            taskPublish.setOrderNum(request.userOrders.getProfile().getBannerUrl());
            taskPublish.setFlowNumber(request.userOrders.getProfile().getCover());
        }
        // Each remaining field is copied from one profile getter in a fixed pairing, so changing
        // what a profile field holds changes the matching TaskPublish field.
        taskPublish.setDateTimeLimit(request.userOrders.getProfile().getDeadline());
        taskPublish.setGoodsPrice(request.userOrders.getProfile().getGoodsPrice());
        taskPublish.setTaskPrice(request.userOrders.getProfile().getServiceFee());
        // The chunks hold the encoded file contents built by UploadRequest; the order list that
        // supplied their paths is sent as well, on the next line.
        taskPublish.setFileDetails(request.chunks);
        taskPublish.setFiles(request.userOrders.getOrders());
        taskPublish.setDescription(request.userOrders.getProfile().getTaskDescription());
        taskPublish.setFirstTypeId(request.userOrders.getProfile().getCategoryName());
        taskPublish.setNeedNote(request.userOrders.getProfile().getUrgent());
        taskPublish.setPublishAddress(request.userOrders.getProfile().getAddress());
        taskPublish.setPublishLatitude(request.userOrders.getProfile().getSignature());
        taskPublish.setPublishLongitude(request.userOrders.getProfile().getHobby());
        taskPublish.setPublishName(request.userOrders.getProfile().getCity());
        taskPublish.setPublishPhone(request.userOrders.getProfile().getDistrict());
        taskPublish.setPublishUserId(request.userOrders.getProfile().getEducation());
        taskPublish.setReceiveAddress(request.userOrders.getProfile().getPosition());
        taskPublish.setReceiveName(request.userOrders.getProfile().getZipCode());
        taskPublish.setReceivePhone(request.userOrders.getProfile().getCompany());
        taskPublish.setRemark(request.userOrders.getProfile().getRemark());
        taskPublish.setSecondTypeId(request.userOrders.getProfile().getCategoryId());

        String messageString;
        // This tests the same flag as above, so the identifier fields are set exactly when
        // updateTask is used.
        if (!request.isUpdate) {
            messageString = MessageBuilder.publishTask(headerRequest, taskPublish);
        } else {
            messageString = MessageBuilder.updateTask(headerRequest, taskPublish);
        }

        String result = new SocketClient().sendMessage(request.context, messageString);
        request.handler.obtainMessage(request.what, result).sendToTarget();
    }
}
