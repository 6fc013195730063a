/*
 * Gallery button of the Publishingtasks picture dialog.
 */
package com.dallalio.rrwl.publish;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/** Opens the gallery to pick a task picture (result request 0). */
class PickFromAlbumClickListener implements View.OnClickListener {
	final Publishingtasks owner;

	PickFromAlbumClickListener(Publishingtasks owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// The dialog is closed before the picker starts, so it is gone when the owner resumes.
		owner.dialog.dismiss();
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		owner.startActivityForResult(intent, 0);
	}
}
