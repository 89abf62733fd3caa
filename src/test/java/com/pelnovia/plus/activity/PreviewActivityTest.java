/*
 * Drives the preview screen under Robolectric from each of its callers: a camera photo through
 * MainActivity, the editor, and multi-pane callers named by the from extra. Background work runs
 * on TaskExecutor, so drain and holdBackground control when it ends, and idleFor moves the main
 * looper's clock for delays and animations. The checks cover saving, auto-save, sharing, deletion,
 * editing, retaking a pane, volume keys, orientation and the ad dialog.
 */
package com.pelnovia.plus.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnovia.plus.ScreenConfig;
import com.pelnovia.plus.ad.AdDialog;
import com.pelnovia.plus.bean.EditResult;
import com.pelnovia.plus.bean.PaneLayout;
import com.pelnovia.plus.bean.PhotoCache;
import com.pelnovia.plus.bean.PhotoPane;
import com.pelnovia.plus.utils.OrientationHelper;
import com.rcplatform.moreapp.util.TaskExecutor;
import com.selfiecamera.justshot.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * 90 wide and 120 high, so its height-to-width ratio is about 1.333.
	 */
	private final Bitmap photo = Bitmap.createBitmap(90, 120, Bitmap.Config.ARGB_8888);
	/**
	 * The two halves of a square picture. Tests compare a returned pane with these objects by
	 * identity.
	 */
	private final PhotoPane left = new PhotoPane(0, 0, 0.5f, 1);
	private final PhotoPane right = new PhotoPane(0.5f, 0, 1, 1);
	private PreviewActivity preview;

	@Before
	public void clearCache() {
		// PhotoCache is static, so without this one test's photo or layout would carry into the
		// next.
		PhotoCache.clear();
	}

	/**
	 * Runs the queued background tasks to their end, then what they posted to the main thread;
	 * twice, for a process result that starts a save.
	 */
	static void drain() throws InterruptedException {
		// The second round catches work that the first round's main-thread messages queued, such
		// as a save started after processing.
		for (int round = 0; round < 2; round++) {
			CountDownLatch done = new CountDownLatch(1);
			// This marker means earlier tasks are done only if TaskExecutor runs tasks one after
			// another in order: once it runs, everything queued before it has ended.
			TaskExecutor.getInstance().execute(done::countDown);
			assertTrue(done.await(5, TimeUnit.SECONDS));
			// Delivers the handler messages the finished tasks posted, such as 1001 or 3000.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Keeps the background thread busy until the latch is counted down. */
	static CountDownLatch holdBackground() {
		CountDownLatch hold = new CountDownLatch(1);
		// With tasks run in order, nothing queued after this starts until the latch is released.
		// That lets a test look at the screen mid-processing.
		TaskExecutor.getInstance().execute(() -> {
			try {
				hold.await();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		});
		return hold;
	}

	static void idleFor(long millis) {
		// Moves the paused main looper's clock forward, running the delayed posts and animation
		// frames due in that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The camera's photo goes through MainActivity, which opens the preview. */
	private PreviewActivity fromCamera(Bitmap photo) throws InterruptedException {
		// Going through MainActivity gives the preview exactly the intent extras that a camera
		// capture produces.
		ShadowActivity main = shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get());
		main.receiveResult(main.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().putExtra("data", photo));
		PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, main.getNextStartedActivity())
				.setup().get();
		// Lets processing, and an auto-save if the preference is on, finish before the test looks.
		drain();
		return activity;
	}

	/**
	 * Returns the controller rather than the activity, so a test can drive further lifecycle
	 * steps.
	 */
	private ActivityController<PreviewActivity> fromEditor(boolean fromCapture) {
		PhotoCache.setSourceBitmap(photo);
		PhotoCache.setPreviewBitmap(photo);
		PhotoCache.setSourceType(2);
		Intent intent = new Intent(app, PreviewActivity.class)
				.putExtra("from", ImagePostProductionActivity.class.getName())
				.putExtra(ImagePostProductionActivity.EXTRA_FROM_CAPTURE, fromCapture)
				.putExtra("photo_ratio", 1.3333f);
		return Robolectric.buildActivity(PreviewActivity.class, intent).setup();
	}

	private PreviewActivity multiPane(String from) {
		PhotoCache.setSourceBitmap(photo);
		PhotoCache.setSourceType(1);
		// Ratio 1, with a root over the whole picture split into the left and right halves.
		PhotoCache.setLayout(new PaneLayout(1f, new PhotoPane(0, 0, 1, 1, left, right)));
		Intent intent = new Intent(app, PreviewActivity.class).putExtra("from", from);
		return Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
	}

	private void click(int id) {
		preview.findViewById(id).performClick();
	}

	private void assertShown(int messageId) {
		assertEquals(app.getString(messageId),
				((TextView) preview.findViewById(R.id.tv_save_result_attention)).getText().toString());
	}

	private void assertToast(int messageId) {
		assertEquals(app.getString(messageId), ShadowToast.getTextOfLatestToast());
	}

	private Intent nextStarted() {
		return shadowOf(preview).getNextStartedActivity();
	}

	private static Intent sent(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Unwraps the send intent that the chooser carries.
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	private void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		// Registers the package so package manager lookups report it as installed.
		shadowOf(app.getPackageManager()).installPackage(info);
	}

	@Test
	public void singlePhotoShowsInItsBoxAndWaitsForSave() throws Exception {
		preview = fromCamera(photo);
		View image = preview.findViewById(R.id.preview_single);
		// The single photo is laid out at the screen's full width, with a height of that width
		// times the ratio, truncated to an int.
		assertEquals(ScreenConfig.screenWidth, image.getLayoutParams().width);
		assertEquals((int) (ScreenConfig.screenWidth * 1.3333f), image.getLayoutParams().height);
		// Without auto-save, the save button stays live and nothing exists at the save path yet.
		assertTrue(preview.findViewById(R.id.frame_save).isEnabled());
		assertFalse(preview.saveFile.exists());
		// Delete stays hidden until something has been saved.
		assertEquals(View.INVISIBLE, preview.findViewById(R.id.ib_delete).getVisibility());
	}

	@Test
	public void autoSaveSavesTheSinglePhoto() throws Exception {
		// commit writes synchronously, so the screen reads auto-save as on when it starts. The
		// file name and key are the ones ApplicationPreference uses.
		app.getSharedPreferences("app_preference", Context.MODE_PRIVATE).edit().putBoolean("auto_save", true).commit();
		preview = fromCamera(photo);
		// The photo was written to the save path during processing. The result is shown, save is
		// disabled and delete appears.
		assertTrue(preview.saveFile.length() > 0);
		assertShown(R.string.photo_save_completed);
		assertFalse(preview.findViewById(R.id.frame_save).isEnabled());
		assertEquals(View.VISIBLE, preview.findViewById(R.id.ib_delete).getVisibility());
	}

	@Test
	public void multiPanePhotoShowsAfterProcessingAndIsSaved() throws Exception {
		// Blocks the background thread first, so the waiting dialog can be seen while processing
		// is held up.
		CountDownLatch hold = holdBackground();
		preview = multiPane("grid_capture");
		Dialog waiting = ShadowDialog.getLatestDialog();
		assertTrue(waiting.isShowing());
		hold.countDown();
		drain();
		assertFalse(waiting.isShowing());
		assertNotNull(preview.findViewById(R.id.preview_multi_pane));
		// This caller's photo is saved even though auto-save is off.
		assertTrue(preview.saveFile.exists());
	}

	@Test
	public void collagePhotoIsNotSaved() throws Exception {
		// A collage caller gets the processed picture shown but never saved.
		preview = multiPane(com.pelnovia.plus.PhotoGridPage.NewCollagePhotoSelectActivity.class.getName());
		drain();
		assertNotNull(preview.findViewById(R.id.preview_multi_pane));
		assertFalse(preview.saveFile.exists());
	}

	@Test
	public void tappedPaneGoesBackToBePhotographedAgain() throws Exception {
		preview = multiPane("grid_capture");
		drain();
		idleFor(100);
		View panes = preview.findViewById(R.id.preview_multi_pane);
		// x at three quarters of the width lies in the right half (0.5 to 1), and y at 10 px is
		// inside it, so the tap selects right.
		panes.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, panes.getWidth() * 0.75f, 10, 0));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// After the slide-out delay, the screen finishes as cancelled and carries the very same
		// pane object as a serializable extra.
		idleFor(300);
		assertTrue(preview.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(preview).getResultCode());
		assertSame(right, shadowOf(preview).getResultIntent().getSerializableExtra("canceled_pane"));
	}

	@Test
	public void saveByHandSavesOnceAndClosesItsWaitingDialog() throws Exception {
		preview = fromCamera(photo);
		// Saving by hand shows the waiting dialog until the save task and its message have run.
		click(R.id.frame_save);
		Dialog waiting = ShadowDialog.getLatestDialog();
		assertTrue(waiting.isShowing());
		drain();
		assertFalse(waiting.isShowing());
		assertTrue(preview.saveFile.length() > 0);
		assertShown(R.string.photo_save_completed);
		// A finished save disables the button and swaps its icon for the disabled one.
		assertFalse(preview.findViewById(R.id.frame_save).isEnabled());
		ImageView saveButton = preview.findViewById(R.id.ib_save);
		assertEquals(R.drawable.ic_save_disable, shadowOf(saveButton.getDrawable()).getCreatedFromResId());

		// performClick ignores the enabled flag. With the file removed, this checks that the
		// screen itself refuses a second save.
		preview.saveFile.delete();
		click(R.id.frame_save);
		drain();
		assertFalse(preview.saveFile.exists());
	}

	@Test
	public void failedSaveLeavesTheButtonLive() throws Exception {
		preview = fromCamera(photo);
		// An ordinary file used as the parent folder makes the save fail: its folders cannot be
		// made and the output cannot be opened.
		File notAFolder = new File(app.getFilesDir(), "not_a_folder");
		assertTrue(notAFolder.createNewFile());
		preview.saveFile = new File(notAFolder, "photo.jpg");
		click(R.id.frame_save);
		drain();
		assertShown(R.string.photo_save_failed);
		// After a failure, the button stays live for another try.
		assertTrue(preview.findViewById(R.id.frame_save).isEnabled());
	}

	@Test
	public void mainButtonSavesThenSharesTheSavedPhoto() throws Exception {
		preview = fromCamera(photo);
		// The main button saves first. Once the photo is saved, the same button shares the saved
		// file through a chooser.
		click(R.id.ib_share_or_save);
		drain();
		assertTrue(preview.saveFile.exists());
		click(R.id.ib_share_or_save);
		assertEquals(Uri.fromFile(preview.saveFile), sent(nextStarted()).getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void shareAllSendsTheProcessedImage() throws Exception {
		preview = fromCamera(photo);
		// Share-all needs no save: it sends the processed work file, which is already written.
		click(R.id.frame_share_all);
		Uri image = sent(nextStarted()).getParcelableExtra(Intent.EXTRA_STREAM);
		assertTrue(new File(image.getPath()).length() > 0);
	}

	@Test
	public void sharingBeforeProcessingEndsAsksToWait() throws Exception {
		// Holding the background thread keeps processing unfinished, so sharing must ask the user
		// to wait.
		CountDownLatch hold = holdBackground();
		ShadowActivity main = shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get());
		main.receiveResult(main.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().putExtra("data", photo));
		preview = Robolectric.buildActivity(PreviewActivity.class, main.getNextStartedActivity()).setup().get();
		click(R.id.frame_share_vip2);
		assertToast(R.string.please_wait);
		// Releases and runs the held work so it does not leak into the next test.
		hold.countDown();
		drain();
	}

	@Test
	public void shareToAnAppGoesToItsPackageWhenInstalled() throws Exception {
		preview = fromCamera(photo);
		// With no app in that package, the share shows a toast saying no app was found.
		click(R.id.frame_share_vip2);
		assertToast(R.string.cannot_find_app);

		ResolveInfo facebook = new ResolveInfo();
		facebook.activityInfo = new ActivityInfo();
		facebook.activityInfo.packageName = "com.facebook.katana";
		facebook.activityInfo.name = "ShareActivity";
		// Makes the same send intent resolve inside that package, so the next click starts it
		// there.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_SEND).setType("image/*").setPackage("com.facebook.katana"), facebook);
		click(R.id.frame_share_vip2);
		assertEquals("com.facebook.katana", nextStarted().getPackage());
	}

	@Test
	public void instagramShareGoesThroughItsOwnScreen() throws Exception {
		preview = fromCamera(photo);
		// In the default locale, this button goes through InstagramSendActivity. With no Instagram
		// installed, that screen shows a toast and finishes at once.
		click(R.id.frame_share_vip1);
		Intent next = nextStarted();
		assertEquals(InstagramSendActivity.class.getName(), next.getComponent().getClassName());
		Activity send = Robolectric.buildActivity(InstagramSendActivity.class, next).setup().get();
		assertToast(R.string.cannot_find_app);
		assertTrue(send.isFinishing());
	}

	@Test
	@Config(qualifiers = "zh-rCN")
	public void weChatPanelSharesToFriendsAndMomentsAndBackClosesIt() throws Exception {
		install("com.tencent.mm");
		preview = fromCamera(photo);
		click(R.id.frame_share_vip1);
		// Gives the panel's grow animation time to reach full scale.
		idleFor(400);
		View panel = preview.findViewById(R.id.linear_wechat);
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals(1f, panel.getScaleX(), 0.01f);
		// Friends and moments start WeChat's two share screens by explicit component.
		click(R.id.frame_friend);
		assertEquals("com.tencent.mm.ui.tools.ShareImgUI", nextStarted().getComponent().getClassName());
		click(R.id.frame_timeline);
		assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", nextStarted().getComponent().getClassName());

		// Back first closes the panel: it shrinks to zero, AnimatorEndListener hides it, and the
		// screen stays.
		preview.onBackPressed();
		idleFor(400);
		assertEquals(0f, panel.getScaleX(), 0f);
		assertEquals(View.INVISIBLE, panel.getVisibility());
		assertFalse(preview.isFinishing());
	}

	@Test
	@Config(qualifiers = "zh-rCN")
	public void weChatMissingSaysSo() throws Exception {
		preview = fromCamera(photo);
		// With WeChat not installed, the panel never opens.
		click(R.id.frame_share_vip1);
		assertToast(R.string.cannot_find_app);
		assertEquals(View.INVISIBLE, preview.findViewById(R.id.linear_wechat).getVisibility());
	}

	/** Plays the device's media list: records the paths deleted from it. */
	public static class MediaList extends ContentProvider {
		/**
		 * Each delete records its first selection argument, which FileDeleter.delete fills with
		 * the file path. The other operations do nothing.
		 */
		final List<String> deleted = new ArrayList<>();

		static MediaList register() {
			MediaList media = new MediaList();
			// Registered under the media authority, so the screen's delete reaches this provider.
			ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
			return media;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			deleted.add(selectionArgs[0]);
			return 1;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}

	@Test
	public void deleteRemovesTheSavedPhotoAndLeaves() throws Exception {
		// Turns on auto-save first, so a saved file exists to delete.
		app.getSharedPreferences("app_preference", Context.MODE_PRIVATE).edit().putBoolean("auto_save", true).commit();
		preview = fromCamera(photo);
		MediaList media = MediaList.register();
		click(R.id.ib_delete);
		idleFor(300);
		assertFalse(preview.saveFile.exists());
		// The media row is deleted by the file's absolute path, and observers of the image list
		// are told of the change.
		assertEquals(Arrays.asList(preview.saveFile.getAbsolutePath()), media.deleted);
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				shadowOf(app.getContentResolver()).getNotifiedUris().get(0).uri);
		assertTrue(preview.isFinishing());
	}

	@Test
	public void deleteWithoutASavedPhotoStays() throws Exception {
		preview = fromCamera(photo);
		MediaList media = MediaList.register();
		// With nothing saved, delete touches no media row and the screen stays.
		click(R.id.ib_delete);
		idleFor(300);
		assertTrue(media.deleted.isEmpty());
		assertFalse(preview.isFinishing());
	}

	@Test
	public void editOpensTheEditorAndACancelRestoresTheSnapshot() throws Exception {
		preview = fromCamera(photo);
		// The editor state as it was before the edit.
		EditResult snapshot = new EditResult();
		PhotoCache.setEditResult(snapshot);
		click(R.id.ib_image_post_producation);
		ShadowActivity.IntentForResult edit = shadowOf(preview).getNextStartedActivityForResult();
		// The editor is started for result 1000, told that the preview called it, and given a
		// written image file.
		assertEquals(1000, edit.requestCode);
		assertEquals(ImagePostProductionActivity.class.getName(), edit.intent.getComponent().getClassName());
		assertEquals(PreviewActivity.class.getName(), edit.intent.getStringExtra("from"));
		Uri image = edit.intent.getParcelableExtra(Intent.EXTRA_STREAM);
		assertTrue(new File(image.getPath()).length() > 0);

		// Changes the editor state as an edit would. Cancelling must put the earlier snapshot back
		// as the same object.
		PhotoCache.setEditResult(new EditResult());
		shadowOf(preview).receiveResult(edit.intent, Activity.RESULT_CANCELED, null);
		assertSame(snapshot, PhotoCache.getEditResult());
	}

	@Test
	public void fromTheEditorAfterCaptureTheButtonGoesBackToCapture() {
		// Reached from the editor right after a capture, the back-to-capture button opens the
		// album screen.
		preview = fromEditor(true).get();
		click(R.id.ib_back_capture);
		assertEquals(AlbumSendIntentActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void volumeKeyIsConsumedAndItsReleaseLeaves() throws Exception {
		preview = fromCamera(photo);
		KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP);
		// Both the press and the release are consumed, but the screen leaves only after a delay.
		assertTrue(preview.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, up));
		assertTrue(preview.onKeyUp(KeyEvent.KEYCODE_VOLUME_UP, up));
		assertFalse(preview.isFinishing());
		idleFor(300);
		assertTrue(preview.isFinishing());
	}

	@Test
	public void multiPaneCallerGetsOkOnBack() throws Exception {
		// A multi-pane caller is told OK when the user goes back.
		preview = multiPane("grid_capture");
		drain();
		click(R.id.ib_back);
		idleFor(300);
		assertTrue(preview.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
	}

	/**
	 * Feeds one accelerometer reading (x, y, 0) to the sensor listeners, then runs the main looper
	 * so the orientation callbacks happen.
	 */
	private static void turn(SensorManager sensors, float x, float y) {
		SensorEvent event = SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{x, y, 0}).build();
		shadowOf(sensors).sendSensorEventToListeners(event);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private float[] previewMatrix() {
		float[] values = new float[9];
		Matrix matrix = ((ImageView) preview.findViewById(R.id.preview_single)).getImageMatrix();
		matrix.getValues(values);
		return values;
	}

	private float[] turnToNinety(Bitmap photo) throws Exception {
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		// Starts orientation tracking on the sensor added above; gravity along y reads as upright,
		// 0.
		OrientationHelper.start(app);
		turn(sensors, 0, 9.8f);
		assertEquals(0, OrientationHelper.getOrientation());
		preview = fromCamera(photo);
		// Lets the screen lay out the photo before its matrix is read.
		idleFor(100);
		float[] before = previewMatrix();
		// Gravity along negative x reads as a quarter turn, 90.
		turn(sensors, -9.8f, 0);
		assertEquals(90, OrientationHelper.getOrientation());
		return before;
	}

	@Test
	public void deviceTurnRotatesAFittingPhoto() throws Exception {
		float[] upright = turnToNinety(photo);
		float[] turned = previewMatrix();
		// A photo that fits is redrawn turned, so its matrix changes.
		assertFalse(Arrays.equals(upright, turned));
	}

	@Test
	public void photoThatDoesNotFitStaysUpright() throws Exception {
		float[] upright = turnToNinety(Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888));
		// A 1000 by 1000 photo, which this test expects not to fit, keeps its matrix exactly.
		assertArrayEquals(upright, previewMatrix(), 0f);
	}

	@Test
	public void editorCallerSeesTheAdDialogOnceAndClosesIt() {
		// Coming from the editor, but not right after a capture, the screen opens an AdDialog
		// holding one ad view.
		ActivityController<PreviewActivity> controller = fromEditor(false);
		preview = controller.get();
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad instanceof AdDialog);
		assertTrue(ad.isShowing());
		assertEquals(1, ((ViewGroup) ad.findViewById(R.id.ad_container)).getChildCount());
		ad.findViewById(R.id.iv_close).performClick();
		assertFalse(ad.isShowing());

		// With another ad preloaded and the screen stopped and restarted, no new dialog appears:
		// the latest dialog is still the first.
		com.rcplatform.adlibrary.AdManager.getInstance().preload(new int[]{5});
		controller.pause().stop().restart().start().resume();
		assertSame(ad, ShadowDialog.getLatestDialog());
	}
}
