package com.dallalio.rrwl.publish;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

/** Opens the camera to take a task picture into the temp image file (result request 1). */
class TakePhotoClickListener implements View.OnClickListener {
	final Publishingtasks owner;

	TakePhotoClickListener(Publishingtasks owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dialog.dismiss();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// With EXTRA_OUTPUT the camera writes the full picture to that file rather than returning
		// a thumbnail in the result Intent.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(owner.createTempImageFile()));
		// Request 1 marks the camera result; the picture is read from the temp file.
		owner.startActivityForResult(intent, 1);
	}
}
