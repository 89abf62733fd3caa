/*
 * Shows the result of a capture or collage, processes it into a new file in the background, saves
 * it, and offers save, share, edit, delete and back actions. onCreate reads the intent extras and
 * the static PhotoCache, builds the views, then starts a processing task whose results come back
 * as Message codes on the main-thread handler. A processing result may chain into a save task, and
 * a save result switches the bottom button from save to share. The fields canSave, processStarted,
 * processedFile and saved link these steps, so a save requested before processing ends still runs
 * once processing succeeds.
 */
package com.pelnovia.plus.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.selfiecamera.justshot.R;
import com.pelnovia.plus.ApplicationPreference;
import com.pelnovia.plus.ScreenConfig;
import com.pelnovia.plus.PhotoGridPage.LocalPhoto.LocalPhotoManager;
import com.pelnovia.plus.PhotoGridPage.NewCollagePhotoSelectActivity;
import com.pelnovia.plus.analytics.ActionTracker;
import com.pelnovia.plus.analytics.SessionTracker;
import com.pelnovia.plus.analytics.ShareTracker;
import com.pelnovia.plus.bean.EditResult;
import com.pelnovia.plus.bean.PaneLayout;
import com.pelnovia.plus.bean.PhotoCache;
import com.pelnovia.plus.bean.PhotoPane;
import com.pelnovia.plus.bean.PromotionItem;
import com.pelnovia.plus.ad.AdDialog;
import com.pelnovia.plus.utils.BitmapProcessTask;
import com.pelnovia.plus.utils.BitmapSizeChecker;
import com.pelnovia.plus.utils.FileDeleter;
import com.pelnovia.plus.utils.FileStore;
import com.pelnovia.plus.utils.ImageProcessTask;
import com.pelnovia.plus.utils.ImageSaveTask;
import com.pelnovia.plus.utils.MatrixHelper;
import com.pelnovia.plus.utils.OrientationHelper;
import com.pelnovia.plus.utils.OrientationListener;
import com.pelnovia.plus.utils.ShareHelper;
import com.pelnovia.plus.utils.ToastHelper;
import com.pelnovia.plus.widget.PaneImageView;
import com.pelnovia.plus.widget.PaneSelectListener;
import com.rcplatform.adlibrary.AdManager;
import com.rcplatform.moreapp.util.AppUtils;
import com.rcplatform.moreapp.util.TaskExecutor;

import java.io.File;

public class PreviewActivity extends BaseActivity implements OnClickListener, OrientationListener,
		PaneSelectListener {

	private int rotation;
	private boolean isMatrixEnabled;
	private ViewGroup rootLayout;
	private ImageView singleImageView;

	private PaneImageView multiPaneView;
	private boolean inited = false;
	private Uri outputUri;

	private EditResult editResult;

	private View shareButtons;
	private View saveFrame;
	private ImageButton saveButton;
	private BroadcastReceiver receiver;
	private boolean autoSave = false;
	private View resultFrame;
	private TextView resultText;
	private View bottomBar;
	private Animator resultAnimator;
	private boolean guideShown;
	private boolean saved = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A recreated instance closes itself instead of rebuilding from the bundle.
		if (savedInstanceState != null) {
			finish();
		} else {
			Log.e("yang", "enter previewActivity");
			setContentView(R.layout.activity_preview);
			// fromCapture must be read before readIntentExtras, which uses it to derive fromMain.
			fromCapture = getIntent().getBooleanExtra(ImagePostProductionActivity.EXTRA_FROM_CAPTURE, false);
			// readIntentExtras sets sourceType, photoRatio and canSave, which initViews reads
			// next.
			readIntentExtras();
			initViews();
			OrientationHelper.addListener(this);
			processImage();
			SessionTracker.onPreviewEnter();
			loadAds();
		}

	}

	private void loadAds() {
		// Preloads slot 5, the same slot the AdDialog in onStart shows.
		AdManager.getInstance().preload(new int[]{5});
	}

	private void processImage() {
		// The process output file becomes outputUri, which handleProcessMessage uses to ignore
		// results for other files and which sharing and editing hand on.
		File destinationFile = FileStore.newProcessFile();
		outputUri = Uri.fromFile(destinationFile);
		// Only the multi-pane case waits for processing; single mode already shows the cached
		// preview bitmap from initViews.
		if (!isSingleMode()) {
			showWaitingDialog();
		}
		// A cached source bitmap, or any launch not from MainActivity, goes through
		// BitmapProcessTask. Only a launch from main with no cached bitmap decodes from sourceType
		// via ImageProcessTask, which reports back through handler.
		if (PhotoCache.getSourceBitmap() != null || !isFromMain()) {
			// Collage results start unsavable, so they need an explicit save request through
			// requestSave.
			canSave = !isFromCollage();
			processBitmap(destinationFile, PhotoCache.getSourceBitmap());
		} else {
			// With the auto-save preference off, the save task is not chained after processing.
			if (!ApplicationPreference.isAutoSave()) {
				canSave = false;
			}
			ImageProcessTask processTask = new ImageProcessTask(handler,
					sourceType, destinationFile, saveFile, autoSave);
			TaskExecutor.getInstance().execute(processTask);
		}
	}

	private void processBitmap(File destinationFile, Bitmap bitmap) {
		SaveCallback saveCallback = new SaveCallback(
				this, destinationFile);
		BitmapProcessTask bitmapProcessTask = new BitmapProcessTask(this,
				bitmap, destinationFile);
		bitmapProcessTask.setCallback(saveCallback);
		TaskExecutor.getInstance().execute(bitmapProcessTask);
	}

	private boolean processSucceeded = false;
	private boolean processStarted = false;

	private void handleProcessMessage(Message msg) {
		// Set for every process message, even one for another file, so that requestSave starts the
		// save immediately from then on.
		processStarted = true;
		File file = (File) msg.obj;
		int message = 0;
		// Stale results whose path is not the current outputUri are dropped entirely.
		if (file.getPath().equals(outputUri.getPath())) {
			// Code 1001 is success: the decoded file becomes the preview bitmap, and in multi-pane
			// mode the pane view is built only now.
			if (msg.what == 1001) {
				PhotoCache.setPreviewBitmap(BitmapFactory.decodeFile(file.getPath()));
				if (!isSingleMode()) {
					showMultiPane();
					dismissWaitingDialog();
				}
				processSucceeded = true;
				// startSaveTask copies from processedFile, so it must be set before the save
				// below.
				processedFile = file;
				message = R.string.image_proccess_completed;
			} else {
				if (msg.what == 1002) {
					processSucceeded = false;
					message = R.string.image_proccess_failed;
				}
			}
			// Runs after success or failure; after a failure processedFile may still be null, in
			// which case startSaveTask only shows the wait toast.
			if (canSave) {
				startSaveTask();
			}
		}
	}

	private void handleSaveMessage(Message msg) {
		// Dismissed for every save result, which pairs with the dialog shown by requestSave or
		// processImage.
		dismissWaitingDialog();
		int message = 0;
		if (msg.what == 3000) {
			File file = (File) msg.obj;
			// Success counts only when the saved file is this instance's saveFile.
			if (file.equals(saveFile)) {
				markSaved();
				message = R.string.photo_save_completed;

				enableShareButtons();
				// Once a saved copy exists, the bottom button becomes share and the delete button
				// appears.
				setShareOrSaveMode(true);
			}
		} else if (msg.what == 3001) {
			message = R.string.photo_save_failed;
		}
		// Message stays 0 for a success about another file, so no banner is shown.
		if (message != 0) {
			showSaveResult(message);
		}
	}

	private void showSaveResult(int resultMessage) {
		Log.e("preview", "show attention");
		resultText.setText(resultMessage);
		// Cancelling first keeps a second result from running two banner animations at once on the
		// same frame.
		if (resultAnimator != null) {
			resultAnimator.cancel();
		}
		resultAnimator = AnimatorInflater.loadAnimator(this, R.animator.save_result);
		resultAnimator.setTarget(resultFrame);
		resultAnimator.start();
	}

	private void initViews() {
		resultFrame = findViewById(R.id.frame_save_result);
		resultText = findViewById(R.id.tv_save_result_attention);
		bottomBar = findViewById(R.id.linear_bottom_bar);
		rootLayout = findViewById(R.id.rela_root);
		shareButtons = findViewById(R.id.linear_share_buttons);
		// Share buttons stay disabled until a save succeeds.
		shareButtons.setEnabled(false);
		findViewById(R.id.frame_share_vip1).setOnClickListener(this);
		findViewById(R.id.frame_share_all).setOnClickListener(this);
		findViewById(R.id.frame_share_vip2).setOnClickListener(this);
		findViewById(R.id.ib_back).setOnClickListener(this);
		saveFrame = findViewById(R.id.frame_save);
		saveFrame.setOnClickListener(this);
		// Reflects canSave as set by readIntentExtras; later changes to canSave do not update this
		// frame or icon.
		saveFrame.setEnabled(canSave);
		saveButton = findViewById(R.id.ib_save);
		saveButton.setImageResource(canSave ? R.drawable.ic_save_normal
				: R.drawable.ic_save_disable);
		// Must run before any click, because onClick routes the edit button by the id assigned
		// there.
		initEditButton();
		if (isSingleMode()) {
			showOriginalPreview();
		}
		findViewById(R.id.back_view).setOnClickListener(this);
		findViewById(R.id.ib_delete).setOnClickListener(this);
		findViewById(R.id.ib_share_or_save).setOnClickListener(this);
		// Auto-save mode, where canSave is false, starts in share mode; otherwise the button
		// starts as save.
		setShareOrSaveMode(canSave?false:true);
	}

	/**
	 * One button swaps both its background and its click listener, so its action always matches
	 * its look. Delete is visible only in share mode, when a saved file exists.
	 */
	private void setShareOrSaveMode(boolean canShare) {
		if (canShare) {
			findViewById(R.id.ib_share_or_save).setBackgroundResource(R.drawable.bg_share);
			findViewById(R.id.ib_share_or_save).setOnClickListener(shareListener);
			findViewById(R.id.ib_delete).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.ib_share_or_save).setBackgroundResource(R.drawable.bg_save);
			findViewById(R.id.ib_share_or_save).setOnClickListener(saveListener);
			findViewById(R.id.ib_delete).setVisibility(View.INVISIBLE);
		}
	}

	private void markSaved() {
		// saved makes later requestSave calls return at once, so the same image is not saved
		// twice.
		saved = true;
		saveFrame.setEnabled(false);
		saveButton.setImageResource(R.drawable.ic_save_disable);

	}

	@SuppressLint("NewApi")
	private void initEditButton() {
		ImageButton editButton = findViewById(R.id.ib_edit);
		// Returning to edit after a capture turns the edit button into a back-to-capture button;
		// the changed view id is what onClick switches on.
		if (isFromPostProduction() && fromCapture) {
			editButton.setId(R.id.ib_back_capture);
			editButton.setImageResource(R.drawable.ic_back_capture);
		} else {
			editButton.setId(R.id.ib_image_post_producation);
		}
		editButton.setOnClickListener(this);

	}

	private boolean isFromPostProduction() {
		String from = getIntent().getStringExtra("from");
		if (ImagePostProductionActivity.class.getName().equals(from)) {
			return true;
		} else {
			return false;
		}
	}

	private boolean isFromCollage() {
		String from = getIntent().getStringExtra("from");
		return NewCollagePhotoSelectActivity.class.getName().equals(from);
	}

	private boolean isFromMain() {
		String from = getIntent().getStringExtra("from");
		return MainActivity.class.getName().equals(from);
	}

	/**
	 * Created on the thread that builds the activity, so the task results reach the handlers below
	 * on the main thread. Codes 1001/1002 are process results and 3000/3001 are save results; any
	 * other code is ignored.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1001 || msg.what == 1002) {
				handleProcessMessage(msg);
			} else if (msg.what == 3000 || msg.what == 3001) {
				handleSaveMessage(msg);
			}

		}
	};
	private boolean fromMain = false;
	private boolean fromCapture = false;

	private OnClickListener shareListener = new ShareOrSaveClickListener(this);
	private OnClickListener saveListener = new SaveClickListener(this);
	private Animator.AnimatorListener slideOutListener = new AnimatorEndListener(this);

	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs on every return to the screen, and guideShown limits the dialog to once per
		// instance.
		if (isFromPostProduction() && !guideShown) {
			new AdDialog(this).setLocation(5).show();
			guideShown = true;
		}
	}

	private void animateExit() {
		// Slides the bottom bar left by the full screen width over 200 ms; SlideOutListener
		// receives the animator's events.
		ObjectAnimator animator = ObjectAnimator.ofFloat(bottomBar, "translationX",
				0, -ScreenConfig.screenWidth);
		animator.addListener(new SlideOutListener(this));
		animator.setDuration(200);
		animator.start();
	}

	private void showOriginalPreview() {
		Bitmap bitmap = PhotoCache.getPreviewBitmap();
		if (bitmap != null) {
			// The view always fills the 3:4 area, while fitsPreview is checked against the size
			// photoRatio would give for that width.
			LayoutParams params = createPreviewLayoutParams(1.3333f);
			isMatrixEnabled = BitmapSizeChecker.fitsPreview(bitmap, params.width, (int) (photoRatio * params.width));
			singleImageView = new ImageView(this);
			singleImageView.setScaleType(ScaleType.MATRIX);
			// Only when the bitmap fits does the image follow device orientation; otherwise
			// rotation stays at its default of 0.
			if (isMatrixEnabled) {
				rotation = OrientationHelper.getOrientation();
			}
			singleImageView.setImageBitmap(PhotoCache.getPreviewBitmap());
			Matrix matrix = createRotationMatrix(rotation);
			singleImageView.setImageMatrix(matrix);
			singleImageView.setLayoutParams(params);
			singleImageView.setId(R.id.preview_single);
			singleImageView.setBackgroundColor(getResources().getColor(R.color.col_blank_area));
			// Index 1 places the preview just above the root's first child, so views added later
			// in the layout draw on top of it.
			rootLayout.addView(singleImageView, 1);
		}
	}

	private void showMultiPane() {
		RelativeLayout.LayoutParams params = createPreviewLayoutParams(photoRatio);
		multiPaneView = new PaneImageView(this);
		multiPaneView.setOnPaneSelectedListener(this);
		multiPaneView.setPhotoPaneRoot(paneLayout.getRootPane());
		// The pane view draws the unprocessed source bitmap split by the layout's root pane, and
		// reports taps through onPaneSelected.
		multiPaneView.setImageBitmap(PhotoCache.getSourceBitmap());
		multiPaneView.setLayoutParams(params);
		multiPaneView.setBackgroundColor(getResources().getColor(R.color.col_blank_area));
		multiPaneView.setId(R.id.preview_multi_pane);
		rootLayout.addView(multiPaneView, 1);
	}

	/**
	 * Returns a box that fills the screen when ratio equals the screen ratio; otherwise it returns
	 * the largest box of that ratio centered in a screen-wide 3:4 area. With a width of 1080 the
	 * area is 1080x1439. Ratio 1.7778 gives width (int)(1439/1.7778)=809, height 1439, left 135,
	 * top 0. Ratio 1.0 gives 1080x1080, left 0, top 179.
	 */
	private LayoutParams createPreviewLayoutParams(float ratio) {
		int top = 0;
		int left = 0;

		int width;
		int height;

		if (ratio == ScreenConfig.screenRatio) {
			width = ScreenConfig.screenWidth;
			height = ScreenConfig.screenHeight;
		} else {
			// Fit the preview into a 3:4 area, centered
			int screenWidth = ScreenConfig.screenWidth;
			int screenHeight = (int) (screenWidth * 1.3333f);

			if (ratio > 1.3333f) {
				width = (int) (screenHeight / ratio);
				height = screenHeight;
			} else {
				height = (int) (screenWidth * ratio);
				width = screenWidth;
			}
			top = (screenHeight - height) / 2;
			left = (screenWidth - width) / 2;
		}

		LayoutParams layoutParams = new LayoutParams(width, height);
		layoutParams.setMargins(left, top, 0, 0);
		return layoutParams;
	}

	private void unregisterReceiverSafely() {
		// unregisterReceiver throws for a receiver that is not registered; the catch and the
		// nulling make repeat calls harmless.
		if (receiver != null) {
			try {
				unregisterReceiver(receiver);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		receiver = null;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiverSafely();
		OrientationHelper.removeListener(this);
		// Clears the shared static cache that onCreate and the processing chain read from.
		PhotoCache.clear();
	}

	private float photoRatio;
	private int sourceType;
	private PaneLayout paneLayout;
	private String fromPage;

	private void readIntentExtras() {
		// Collage launches never auto-save; otherwise the preference or a return from
		// post-production turns it on. canSave is its inverse here, and processImage may change it
		// again.
		autoSave = (ApplicationPreference.isAutoSave() || isFromPostProduction()) && !isFromCollage();
		canSave = !autoSave;

		Bundle bundle = getIntent().getExtras();
		fromPage = bundle.getString("from");
		// True for a MainActivity launch or any launch not from capture.
		fromMain = MainActivity.class.getName().equals(fromPage) || !fromCapture;
		sourceType = PhotoCache.getSourceType();
		// Source type 1 is the multi-pane layout, whose ratio comes from the cached layout; other
		// types use the photo_ratio extra, which is 0 if absent.
		if (sourceType == 1) {
			paneLayout = PhotoCache.getLayout();
			photoRatio = paneLayout.getRatio();
		} else {
			photoRatio = bundle.getFloat("photo_ratio");
		}
	}

	private boolean isSingleMode() {
		// Type 2 is the single-image preview; type 1 is multi-pane, and any other value is
		// neither.
		return sourceType == 2;
	}

	private void enableShareButtons() {
		if (shareButtons != null) {
			shareButtons.setEnabled(true);
		}
	}

	@Override
	public void onPaneSelected(PhotoPane clickedPane) {
		// Tapping a pane marks that guide as completed before asking whether to take that pane
		// again.
		ApplicationPreference.setGuide4Completed();
		PaneDialogConfirmListener confirmListener = new PaneDialogConfirmListener(
				this, clickedPane);

		AlertDialog dialog = new Builder(this)
				.setMessage(R.string.dialog_msg_photograph_pane_again)
				.setPositiveButton(R.string.dialog_confirm_photograph_pane_again,
						confirmListener)
				.setNegativeButton(R.string.dialog_cancel_photograph_pane_again,
						null).create();
		dialog.show();
	}

	/**
	 * Package-private, so helper classes in this package can call it; it returns the pane to the
	 * caller as RESULT_CANCELED, then slides out.
	 */
	void returnCanceledPane(PhotoPane pane) {
		Intent resultData = new Intent();
		resultData.putExtra("canceled_pane", pane);
		setResult(Activity.RESULT_CANCELED, resultData);
		animateExit();
	}

	@Override
	public void onBackPressed() {
		// An open share panel, one with a nonzero scaleX, is closed first, and the back press goes
		// no further.
		if (wechatPanel != null && wechatPanel.getScaleX() != 0) {
			animateWeChatOut();
		} else {
			// Only the multi-pane source reports RESULT_OK back to its caller.
			if (sourceType == 1) {
				finishWithResult();
			} else {
				animateExit();
			}
		}
	}

	private void finishWithResult() {
		setResult(Activity.RESULT_OK);
		animateExit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ib_back_capture:
				openAlbum();
				ShareTracker.onBackCaptureClick();
				break;
			case R.id.ib_image_post_producation:
				openPostProduction();
				ShareTracker.onEditClick();
				ActionTracker.onEditClick();
				break;
			case R.id.ib_back:
			case R.id.back_view:
				ActionTracker.onBackClick();
				onBackPressed();
				break;
			case R.id.promotion_layout:
				openPromotion((PromotionItem) v.getTag());
				break;
			case R.id.ib_delete:
				// Deletes the saved copy only if it exists, refreshes the local photo list, then
				// leaves; the tap is tracked in either case.
				File targetFile = saveFile;
				if (targetFile != null && targetFile.exists()) {
					FileDeleter.delete(this, targetFile.getAbsolutePath());
					LocalPhotoManager.getInstance(this).notifyPhotoChange();
					onBackPressed();
				}
				ActionTracker.onDeleteClick();
				break;
			case R.id.frame_save:
				requestSave();
				ShareTracker.onSaveClick();
				break;
			case R.id.frame_share_vip1:
				shareToApp(getString(R.string.package_share_vip_1));
				break;
			case R.id.frame_share_vip2:
				shareToApp(getString(R.string.package_share_vip_2));
				break;
			case R.id.frame_share_all:
				ShareTracker.onShareAllClick();
				shareToAll();
				break;
			case R.id.frame_friend:
				shareWeChat(false);
				break;
			case R.id.frame_timeline:
				shareWeChat(true);
				break;
		}

	}

	private void openPromotion(PromotionItem promotionItem) {
		promotionItem.open(this);
	}

	private void openAlbum() {
		Intent intent = new Intent(this, AlbumSendIntentActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("from_page", getClass().getName());
		startActivity(intent);
	}

	private boolean canSave;
	private long startTime = 0;

	private void requestSave() {
		// Set before the saved check, so if processing has not reported yet, handleProcessMessage
		// starts the save when it does.
		canSave = true;
		if (saved) {
			return;
		}
		showWaitingDialog();
		// Before any process message the dialog is shown and the save waits for
		// handleProcessMessage.
		if (processStarted) {
			startSaveTask();
		}
	}

	/**
	 * One save target per activity instance; handleSaveMessage compares results against it.
	 */
	File saveFile = FileStore.newSaveFile();
	private File processedFile;

	final void startSaveTask() {
		Log.e("yangxx", "doInset");
		// Copies the processed file into saveFile in the background, and the result comes back as
		// 3000 or 3001 on handler.
		if (processedFile != null && processedFile.exists()) {
			ImageSaveTask bitmapSaveTask = new ImageSaveTask(handler,
					processedFile, saveFile);
			TaskExecutor.getInstance().execute(bitmapSaveTask);
		} else {
			Toast.makeText(this, getString(R.string.please_wait),
					Toast.LENGTH_SHORT).show();
		}

	}

	private void openPostProduction() {
		if (processSucceeded) {
			// Snapshot taken before editing, so onActivityResult can restore it if the editor is
			// cancelled.
			editResult = PhotoCache.getEditResult();
			Intent intent = new Intent(this, ImagePostProductionActivity.class);
			intent.putExtra("from", getClass().getName());
			intent.putExtra(Intent.EXTRA_STREAM, outputUri);
			startActivityForResult(intent, 1000);
		} else {
			ToastHelper.show(getApplicationContext(), R.string.please_wait, Toast.LENGTH_SHORT);
		}
	}

	private void shareWeChat(boolean toMoments) {
		try {
			// Exceptions are only logged, so a failed share leaves the screen unchanged.
			ShareHelper.shareToWeChat(this, PhotoCache.getPreviewBitmap(), outputUri, "", toMoments);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void shareToAll() {
		if (processSucceeded) {
			try {
				ShareHelper.share(this, outputUri, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			ToastHelper.show(
					getApplicationContext(),
					R.string.please_wait, Toast.LENGTH_SHORT);
		}
	}

	private void shareToApp(String packageName) {
		// Every share waits for a successful process, since outputUri points at the process
		// output.
		if (processSucceeded) {
			ShareTracker.onShareToApp(packageName);
			// Two package names get their own flows; any other goes to ShareHelper, and failure
			// shows the not-found toast.
			if ("com.instagram.android".equals(packageName)) {
				startActivity(new Intent(this, InstagramSendActivity.class));
			} else if ("com.tencent.mm".equals(packageName)) {
				shareToWeChat();
			} else {
				try {
					ShareHelper.shareToPackage(this, packageName, outputUri, "");
				} catch (Exception e) {
					e.printStackTrace();
					ToastHelper.show(
							getApplicationContext(),
							R.string.cannot_find_app, Toast.LENGTH_SHORT);
				}
			}
		} else {
			ToastHelper.show(getApplicationContext(),
					R.string.please_wait, Toast.LENGTH_SHORT);
		}

	}

	private void shareToWeChat() {
		boolean wechatInstalled = AppUtils.isAppInstalled(this, "com.tencent.mm");
		if (wechatInstalled) {
			showWeChatPanel();
		} else {
			ToastHelper.show(getApplicationContext(),
					R.string.cannot_find_app, Toast.LENGTH_SHORT);
		}
	}

	View wechatPanel;

	private void showWeChatPanel() {
		// Pivot and listeners are set only on the first show, and later shows just replay the
		// in-animation.
		if (wechatPanel == null) {
			int[] locationVip1Share = new int[2];
			int[] locationWeChat = new int[2];
			View animateFromView = findViewById(R.id.btn_share_vip1);
			animateFromView.getLocationInWindow(locationVip1Share);
			int startWidth = animateFromView.getMeasuredWidth();
			int startHeight = animateFromView.getMeasuredHeight();

			wechatPanel = findViewById(R.id.linear_wechat);
			wechatPanel.getLocationInWindow(locationWeChat);

			// Scale the panel from the center of the share button
			int targetCenterX = locationVip1Share[0] + startWidth / 2;
			int targetCenterY = locationVip1Share[1] + startHeight / 2;
			int pivotX = targetCenterX - locationWeChat[0];
			int pivotY = targetCenterY - locationWeChat[1];
			wechatPanel.setPivotX(pivotX);
			wechatPanel.setPivotY(pivotY);
			findViewById(R.id.frame_friend).setOnClickListener(this);
			findViewById(R.id.frame_timeline).setOnClickListener(this);

		}
		animateWeChatIn();
	}

	private void animateWeChatIn() {
		wechatPanel.setVisibility(View.VISIBLE);
		AnimatorSet animator = (AnimatorSet) AnimatorInflater.loadAnimator(this,
				R.animator.wechat_in);
		animator.setTarget(wechatPanel);
		animator.setInterpolator(new DecelerateInterpolator());
		animator.start();

	}

	private void animateWeChatOut() {
		Animator animator = AnimatorInflater.loadAnimator(this, R.animator.wechat_out);
		animator.setInterpolator(new DecelerateInterpolator());
		animator.setTarget(wechatPanel);
		animator.start();
		// slideOutListener gets the end of the out-animation.
		animator.addListener(slideOutListener);
	}

	@Override
	public void onOrientationChanged(int orientation) {
		// Rebuilds the matrix only when the orientation changed, matrix mode is on, the view
		// exists and a preview bitmap is cached.
		if (needsRotationUpdate(orientation)) {

			Matrix newMatrix = createRotationMatrix(orientation);
			singleImageView.setImageMatrix(newMatrix);
			rotation = orientation;
		}

	}

	private boolean needsRotationUpdate(int orientation) {
		return rotation != orientation && isMatrixEnabled && singleImageView != null && PhotoCache.getPreviewBitmap() != null;
	}

	private Matrix createRotationMatrix(int rotation) {
		// Target rectangle is the same screen-wide 3:4 area used for the preview layout.
		RectF desRect = new RectF();
		desRect.left = 0;
		desRect.top = 0;
		desRect.right = ScreenConfig.screenWidth;
		desRect.bottom = desRect.right * 1.3333f;
		return MatrixHelper.createMatrix(PhotoCache.getPreviewBitmap(), desRect, rotation);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		// Volume keys are consumed on key down so the system volume does not change; on key up
		// they act as back.
		if (isVolumeKey(keyCode, event)) {
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	private boolean isVolumeKey(int keyCode, KeyEvent event) {
		return keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean handled;
		if (isVolumeKey(keyCode, event)) {
			onBackPressed();
			handled = true;
		} else {
			handled = super.onKeyUp(keyCode, event);
		}
		return handled;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1000 is the post-production editor; a cancel restores the edit result saved in
		// openPostProduction.
		if (requestCode == 1000 && resultCode == RESULT_CANCELED) {
			if (editResult != null) {
				PhotoCache.setEditResult(editResult);
			}
		}
	}
}
