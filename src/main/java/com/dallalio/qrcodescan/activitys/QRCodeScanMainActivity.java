/*
 * Runs the camera QR scanner. It opens the camera once a preview surface exists, lets
 * CaptureHandler decode frames, and passes each decoded text to ScanResultHandler with a beep and
 * vibration. When opened for an order, it keeps the order number, code and method, shows a confirm
 * button that submits them, and gives them to ScanResultHandler to compare with later scans.
 * onResume opens the camera at once if the surface already exists and otherwise waits for
 * surfaceCreated. onPause stops the handler and closes the camera, so each resume builds a new
 * CaptureHandler.
 */
package com.dallalio.qrcodescan.activitys;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

import com.dallalio.FinishableActivity;
import com.dallalio.R;
import com.dallalio.qrcodescan.camera.CameraManager;
import com.dallalio.qrcodescan.decoding.CaptureHandler;
import com.dallalio.qrcodescan.decoding.InactivityTimer;
import com.dallalio.qrcodescan.view.ViewfinderView;
import com.dallalio.util.Logger;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.Vector;

/**
 * 二维码扫描主要Activity
 *
 */
public class QRCodeScanMainActivity extends FinishableActivity implements
		SurfaceHolder.Callback {
	/**
	 * Null while the camera is closed; it is created in initCamera and cleared in onPause.
	 */
	private CaptureHandler captureHandler;
	ViewfinderView viewfinderView;
	/**
	 * Records whether the preview surface exists, so onResume can tell whether to open the camera
	 * now or wait for surfaceCreated.
	 */
	private boolean hasSurface;
	/**
	 * Within this class it is only ever set to null, and initCamera passes it to CaptureHandler as
	 * it is.
	 */
	private Vector decodeFormats;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	private boolean playBeep;
	private boolean vibrate;
	/**
	 * Package-private so ScanSubmitListener can submit the stored order. It is set in onCreate,
	 * and handleDecode creates it if it is missing.
	 */
	ScanResultHandler resultHandler;
	String orderNum;
	String code;
	String payMethod;
	private Button confirmButton;
	private Button smallRectButton;
	private Button largeRectButton;
	/**
	 * Read from an intent extra in onCreate. When false, the order fields are not read and the
	 * confirm button is hidden.
	 */
	private boolean fromOrder = false;

	private int screenWidth = 0;
	private int screenDpi = 0;
	private float density = 1.0f;

	/**
	 * 初始化摄像头Camera
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		// Failures to open the camera return quietly, leaving captureHandler null, so no decoding
		// starts.
		try {
			CameraManager.getInstance().openCamera(surfaceHolder);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		// An existing handler is kept. onPause clears it, so a new one is made after each resume.
		if (captureHandler == null)
		{
			captureHandler = new CaptureHandler(this, decodeFormats,
					characterSet);
		}
	}
	
	/**
	 * Caches the width, dpi and density in fields and returns the dpi.
	 */
	private int initDisplayMetrics()
	{
		DisplayMetrics metric = new android.util.DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		int width = metric.widthPixels; // 屏幕宽度（像素）
		int height = metric.heightPixels; // 屏幕高度（像素）
		float density = metric.density; // 屏幕密度（0.75 / 1.0 / 1.5）
		int densityDpi = metric.densityDpi; // 屏幕密度DPI（120 / 160 / 240）
		screenWidth = width;
		screenDpi = densityDpi;
		this.density = density;
		Logger.info("width = " + width + " ,height = " + height + " ,density = " + density + " ,densityDpi = " + densityDpi);
		return densityDpi;
	}

	private void initBeep() {
		// Skips setup when the beep is off or a player already exists, so repeated resumes keep a
		// single player.
		if (playBeep && mediaPlayer == null) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(completionListener);
			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				// Plays at a low, fixed volume on both channels.
				mediaPlayer.setVolume(0.1f, 0.1f);
				mediaPlayer.prepare();
			} catch (IOException e) {
				// Dropping the player on failure makes playBeepAndVibrate stay silent while
				// vibration still works.
				mediaPlayer = null;
			}
		}
	}

	private void playBeepAndVibrate() {
		// Sound needs both the ringer check and a prepared player, but vibration depends only on
		// the flag, which onResume sets to true.
		if (playBeep && mediaPlayer != null)
			mediaPlayer.start();
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			// Vibrates for 200 milliseconds.
			vibrator.vibrate(200L);
		}
	}

	public ViewfinderView getViewfinderView()
	{
		return viewfinderView;
	}

	/**
	 * 处理解码结果
	 * @param result	返回结果
	 * @param barcode	二维码图片
	 */
	public void handleDecode(Result result, Bitmap barcode)
	{
		// Normally onCreate has already set this, and the check covers a call that comes before
		// that.
		if (resultHandler == null) {
			resultHandler = new ScanResultHandler(this, this);
		}
		// Dispatches on the text first and then gives feedback, so the beep plays after any dialog
		// or new screen the handler starts.
		resultHandler.handleScanResult(result.getText());
		playBeepAndVibrate();
	}

	public Handler getCaptureHandler()
	{
		return captureHandler;
	}
	
	public void drawViewfinder()
	{
		viewfinderView.refresh();
	}

	/**
	 * When the beep has finished playing, rewind to queue up another one.
	 */
	private final MediaPlayer.OnCompletionListener completionListener = new RestartOnCompletionListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qr_scan_activity);
		//读取传入的订单参数
		if(getIntent()!=null){
			// Only when this flag is true are the order number, code and method read from the
			// intent.
			fromOrder=getIntent().getBooleanExtra("", false);
			if(fromOrder){
				orderNum=getIntent().getStringExtra("ordernum");
				code=getIntent().getStringExtra("code");
				payMethod=getIntent().getStringExtra("methord");
			}
		}
		// Must run before onResume, where CameraManager.getInstance() opens the camera.
		CameraManager.init(getApplication());
		
		Button completionButton = (Button) findViewById(R.id.button1);
        completionButton.setOnClickListener(new ScanCloseListener(this));

		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		// Java evaluates arguments from left to right, so initDisplayMetrics updates the density
		// field before it is read as the second argument.
		viewfinderView.setDensity(initDisplayMetrics(), density);
		
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
		
		confirmButton = (Button) findViewById(R.id.conform);
		confirmButton.setOnClickListener(new ScanSubmitListener(this));
		
		smallRectButton = (Button) findViewById(R.id.small_rect_button);
		smallRectButton.setOnClickListener(new SmallRectListener(this));
		
		largeRectButton = (Button) findViewById(R.id.large_rect_button);
		largeRectButton.setOnClickListener(new LargeRectListener(this));
		
		//没有传入订单时隐藏确认按钮
		if(!fromOrder){
			confirmButton.setVisibility(View.GONE);
		}
		// Both size buttons are hidden in every case, while their listeners stay attached.
		smallRectButton.setVisibility(View.GONE);
		largeRectButton.setVisibility(View.GONE);
		
		// Created here so setLastOrder can store the passed order before any scan arrives.
		resultHandler = new ScanResultHandler(this, this);
		
		// The order is only stored when both values came in, and otherwise later scans are not
		// compared.
		if(orderNum!=null&&code!=null){
			resultHandler.setLastOrder(orderNum, code);
		}
		
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		viewfinderView.recycleBitmaps();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Decoding stops before the camera closes. Clearing the field makes initCamera build a new
		// handler on the next resume.
		if (captureHandler != null) {
			captureHandler.stop();
			captureHandler = null;
		}
		CameraManager.getInstance().closeCamera();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// Open the camera now if the surface survived, or register for surfaceCreated to open it
		// later.
		if (hasSurface) {
			initCamera(surfaceHolder);	//surface已存在，直接开启摄像头Camera
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		// Both stay null throughout, so CaptureHandler always receives null formats and a null
		// character set.
		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Any ringer mode other than normal, such as silent or vibrate, turns the beep off.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeep();
		vibrate = true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The flag stops the camera from being opened twice for one surface.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The camera itself is closed in onPause, not here.
		hasSurface = false;
	}
}
