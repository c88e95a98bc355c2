/*
 * Lets the app get a photo or video from a camera app or the gallery, through one shared instance.
 * takePicture and takeVideo go through startCapture, which checks the busy flag, camera
 * availability and the listener. launchCapture then builds a chooser and starts it with request
 * code 1337; below OS version 5 it shows a custom two-button dialog instead. The result comes back
 * through callSuccessListener or callCancelListener, which clear the busy flag so a new capture
 * can start. getMediaUri exposes the output file chosen for the last capture.
 */
package com.evradex.media;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.evradex.app.Application;
import com.evradex.app.Controller;
import com.evradex.app.ResManager;
import com.evradex.ui.Button;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.evradex.ui.android.APILevel5;
import com.evradex.ui.android.APILevel8;
import com.evradex.ui.dialog.Dialog;
import com.evradex.ui.listeners.ClickListener;
import com.evradex.util.DeviceInfo;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class Camera {
	/**
	 * The current Camera instance.
	 */
	public static Camera currentCamera;

	private String actionTitle;
	private String cameraActionText;
	private String galleryActionText;
	/**
	 * Set by startCapture and cleared only by the two listener callbacks; while it is true, a new
	 * capture throws.
	 */
	private boolean inUse;
	private CameraListener listener;

	/**
	 * Output location for the current capture; null when the target directory could not be made.
	 */
	private Uri mediaUri;

	/**
	 * Constructor that initializes the default texts of the Camera instance.
	 */
	private Camera() {
		actionTitle = "Select source application";
		cameraActionText = "Capture";
		galleryActionText = "Gallery";

		inUse = false;
	}

	/**
	 * Creates a uri for a new timestamped image file, or null if the
	 * directory can't be created.
	 */
	private static Uri createOutputUri(int parType) {
		File directory;
		Uri file = null;
		if (DeviceInfo.getOSVersion() < 8) {
			directory =
				new File(Environment.getExternalStorageDirectory(),
					Application.getCurrent().getName());
		} else {
			directory =
				APILevel8.environmentGetExternalStoragePublicDirectory();
		}

		// exists is checked first because mkdirs returns false when the directory is already
		// there.
		if (directory.exists() || directory.mkdirs()) {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
			String now = dateFormat.format(new Date());
			file =
				Uri.fromFile(new File(directory.getPath(), "IMG_" + now
					+ ".jpg"));
		}

		return file;
	}

	/**
	 * Shows the chooser between capture applications and the gallery.
	 */
	private void launchCapture(int captureType, int requestCode) {
		String intentAction = null;
		String mimeType = null;
		// Only 0 for picture and 1 for video are handled; any other type leaves the action and
		// MIME type null.
		switch (captureType) {
		case 0:
			mediaUri = createOutputUri(0);
			intentAction = MediaStore.ACTION_IMAGE_CAPTURE;
			mimeType = "image/*";
			break;
		case 1:
			mediaUri = createOutputUri(0);
			intentAction = MediaStore.ACTION_VIDEO_CAPTURE;
			mimeType = "video/*";
			break;
		}

		// Camera
		List<Intent> intents = new ArrayList<Intent>();
		final Intent baseIntent = new Intent(intentAction);
		PackageManager pm = Application.getCurrent().getPackageManager();
		List<ResolveInfo> activities =
			pm.queryIntentActivities(baseIntent, 0);

		// Each capture activity gets its own explicit intent so the chooser lists it next to the
		// gallery entry. Only picture intents carry EXTRA_OUTPUT.
		for (ResolveInfo curent : activities) {
			String packageName = curent.activityInfo.packageName;
			Intent intent = new Intent(baseIntent);
			intent.setComponent(new ComponentName(curent.activityInfo.packageName,
				curent.activityInfo.name));
			intent.setPackage(packageName);

			if (captureType == 0) {
				intent.putExtra(MediaStore.EXTRA_OUTPUT, mediaUri);
			}
			intents.add(intent);
		}

		// Gallery
		Intent galleryIntent = new Intent();
		galleryIntent.setType(mimeType);
		galleryIntent.setAction(Intent.ACTION_GET_CONTENT);

		// Create the chooser
		final Intent chooserIntent =
			Intent.createChooser(galleryIntent, actionTitle);

		// Add camera recording apps
		if (DeviceInfo.getOSVersion() >= 5) {
			chooserIntent
				.putExtra(APILevel5.getIntent_EXTRA_INITIAL_INTENTS(), intents
					.toArray(new Parcelable[] {}));
		}

		// Handle the different cases
		if (DeviceInfo.getOSVersion() < 5) {
			// The first button starts the plain capture intent, which has no EXTRA_OUTPUT even for
			// pictures; the second opens the gallery chooser. Both buttons use 1337, and the
			// requestCode parameter is not read.
			Dialog dialog = new Dialog();
			VerticalLayout ll = new VerticalLayout();

			dialog.setTitle(actionTitle);
			Button b1 = new Button(cameraActionText);
			b1.setClickListener(new ClickListener() {

				@Override
				@SuppressWarnings("deprecation")
				public final void onClick(View v) {
					Controller.sharedInstance.getCurrentActivity()
						.startActivityForResult(baseIntent, 1337);
				}
			});
			Button b2 = new Button(galleryActionText);
			b2.setClickListener(new ClickListener() {

				@Override
				@SuppressWarnings("deprecation")
				public final void onClick(View v) {
					Controller.sharedInstance.getCurrentActivity()
						.startActivityForResult(chooserIntent, 1337);
				}

			});
			ll.addView(b1);
			ll.addView(b2);
			dialog.setContent(ll);
			Controller.sharedInstance.showDialog(dialog);
		} else {
			Controller.sharedInstance.getCurrentActivity()
				.startActivityForResult(chooserIntent, 1337);
		}
	}

	/**
	 * Starts the capture procedure.
	 */
	private void startCapture(CameraListener parListener, int captureType) {
		// All checks run before inUse is set, so a call that throws leaves the camera free for the
		// next attempt.
		if (inUse) {
			throw new RuntimeException("Camera allready in use");
		}

		if (!Camera.hasCamera()) {
			throw new RuntimeException(
				"The phone has no camera feature available.");
		}

		if (parListener == null) {
			if (captureType == 1) {
				throw new NullPointerException(
					"Camera.takeVideo() has been called without a CameraListener.");
			} else {
				throw new NullPointerException(
					"Camera.takePicture() has been called without a CameraListener.");
			}
		}

		// The listener is kept until the next capture replaces it, because both callbacks call it.
		inUse = true;
		listener = parListener;

		launchCapture(captureType, 1337);
	}

	/**
	 * Returns the shared Camera instance.
	 */
	public static Camera getDefault() {
		// Created lazily without synchronization; the instance and its texts carry over from one
		// capture to the next.
		if (currentCamera == null) {
			currentCamera = new Camera();
		}
		return currentCamera;
	}

	/**
	 * Whether the camera can be used by the system or not.
	 */
	public static boolean hasCamera() {
		PackageManager pm = Application.getCurrent().getPackageManager();
		// Only image capture is checked, so takeVideo also passes whenever an image capture
		// activity exists.
		return DeviceInfo.isIntentAvailable(pm,
			MediaStore.ACTION_IMAGE_CAPTURE);
	}

	public final void callCancelListener() {
		// inUse is cleared before the listener runs, so the callback can start a new capture
		// itself.
		inUse = false;
		listener.onMediaCaptureCancelled();
	}

	public final void callSuccessListener(InputStream inputStream) {
		inUse = false;
		listener.onMediaCaptured(inputStream);
	}

	public final Uri getMediaUri() {
		return mediaUri;
	}

	/**
	 * Sets the title of the dialog box.
	 */
	public final Camera setActionTitle(int resId) {
		// Each text setter looks up the string when it is called, so a later locale change does
		// not update a text already set.
		actionTitle = ResManager.getString(resId);
		return this;
	}

	/**
	 * Sets the text of the camera action.
	 */
	public final Camera setCameraActionText(int resId) {
		cameraActionText = ResManager.getString(resId);
		return this;
	}

	/**
	 * Has no effect.
	 */
	public final Camera setCancelActionText(int resId) {
		return this;
	}

	/**
	 * Has no effect.
	 */
	public final Camera setConfirmPictureSelectionText(int resId) {
		return this;
	}

	/**
	 * Sets the text of the gallery action.
	 */
	public final Camera setGalleryActionText(int resId) {
		galleryActionText = ResManager.getString(resId);
		return this;
	}

	/**
	 * Takes a picture.
	 * @throws RuntimeException An error occurred.
	 * @throws NullPointerException CameraListener is null.
	 */
	public final void takePicture(CameraListener parListener) throws NullPointerException, RuntimeException {
		startCapture(parListener, 0);
	}

	/**
	 * Captures a video.
	 * @throws RuntimeException An error occurred.
	 * @throws NullPointerException CameraListener is null.
	 */
	public final void takeVideo(CameraListener parListener) throws NullPointerException, RuntimeException {

		startCapture(parListener, 1);
	}
}
