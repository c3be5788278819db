/*
 * Chat screen for one consultation. It shows the question text, the price and attached photos, the
 * chat list and an input bar. The presenter drives it through contract callbacks. showChats sets
 * the chat list, updateChat follows a new message, setSendEnabled swaps the input bar for a
 * "consult again" button, and showImages fills the header. The add icon and the send button swap
 * with scale animations depending on whether the input is empty. A global layout listener detects
 * the soft keyboard and hides the add panel when it opens.
 */
package com.prinonia.pregnant.mvp.counsel.online;

import android.graphics.Rect;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinonia.base.recyclerview.layoutmanager.FullGridLayoutManager;
import com.prinonia.common.mvp.browser.PictureBrowserActivity;
import com.prinonia.common.mvp.pay.BasePayActivity;
import com.prinonia.pregnant.R;
import com.prinonia.pregnant.bean.CounselDetailModel;

import app.modules.common.adapter.recycler.BaseRecyclerAdapter;
import app.ui.divider.DividerItemDecoration;
import app.base.Marker;
import app.core.base.text.SimpleTextWatcher;
import app.base.channel.DensityUtils;
import app.base.channel.PermissionUtils;
import app.counsel.chat.CounselChatAdapter;
import app.counsel.chat.CounselDetailContract;
import app.counsel.chat.CounselImageAdapter;
import photopicker.ui.PhotoPicker;

import java.util.List;

public class ConsultingActivity extends BasePayActivity<CounselDetailContract, ConsultingPresenter> implements CounselDetailContract, Marker, BaseRecyclerAdapter.OnItemClickListener {

	@BindView(R.id.iv_add)
	public ImageView ivAdd;
	@BindView(R.id.tv_send)
	public TextView tvSend;
	@BindView(R.id.et_chat)
	public EditText etChat;
	@BindView(R.id.ll_function_add)
	public LinearLayout llFunctionAdd;
	@BindView(R.id.rv_chat)
	public RecyclerView rvChat;
	@BindView(R.id.ll_input)
	public LinearLayout llInput;
	@BindView(R.id.tv_counsel_again)
	public TextView tvCounselAgain;

	/**
	 * Created only in showChats. The keyboard listener and updateChat use it, so they rely on
	 * showChats having run first.
	 */
	public CounselChatAdapter chatAdapter;
	public CounselImageAdapter photoAdapter;
	public AnimationSet scaleInAnim, scaleOutAnim;
	/**
	 * Bottom of the visible window frame from the last layout pass. It starts at 0, so the first
	 * pass always counts as a change.
	 */
	public int lastVisibleBottom;

	@Override
	public int getLayoutId() {
		return R.layout.pre_activity_online_consulting;
	}

	@Override
	public void initView() {
		tvSend.setVisibility(View.GONE);
		llFunctionAdd.setVisibility(View.GONE);

		initAnimations();

		initKeyboardListener();

		etChat.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				// When the input becomes empty, the add icon scales in while send scales out, and
				// the scale-out listener hides send at the end.
				if (TextUtils.isEmpty(s.toString())) {
					ivAdd.setVisibility(View.VISIBLE);
					ivAdd.startAnimation(scaleInAnim);
					tvSend.startAnimation(scaleOutAnim);
				}
				else {
					// The icons swap only on the change from empty to non-empty, so typing more
					// characters does not replay the animation.
					if (TextUtils.isEmpty(previousText)) {
						ivAdd.setVisibility(View.GONE);
						tvSend.setVisibility(View.VISIBLE);
						tvSend.startAnimation(scaleInAnim);
					}
				}
			}

			// Filled in beforeTextChanged, so it holds the text as it was before each edit.
			private String previousText;
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				previousText = s.toString();
			}
		});

		rvChat.setLayoutManager(new LinearLayoutManager(this));
	}

	public final void initAnimations() {
		scaleInAnim = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.pre_scale_in);
		scaleOutAnim = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.pre_scale_out);
		scaleOutAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (TextUtils.isEmpty(etChat.getText().toString())) {
					tvSend.setVisibility(View.GONE);
				}
				else {
					ivAdd.setVisibility(View.GONE);
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {}
		});
	}

	public final void initKeyboardListener() {
		// The first child of the content frame is the root of the inflated layout.
		final View rootView = ((FrameLayout) findViewById(android.R.id.content)).getChildAt(0);
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				Rect visibleFrame = new Rect();
				rootView.getWindowVisibleDisplayFrame(visibleFrame);
				int visibleBottom = visibleFrame.bottom;
				// Acts only when the visible bottom moves. With a screen 1920 px tall and a
				// visible bottom of 1100, keypadHeight is 820, which is above 480. That counts as
				// the keyboard being shown, so the add panel is hidden and the list scrolls to the
				// last message.
				if (visibleBottom != lastVisibleBottom) {
					int screenHeight = rootView.getRootView().getHeight();
					int keypadHeight = screenHeight - visibleBottom;
					// the soft keyboard counts as shown once it covers more than a quarter of the screen
					if (keypadHeight > screenHeight / 4) {
						if (llFunctionAdd.getVisibility() == View.VISIBLE) {
							llFunctionAdd.setVisibility(View.GONE);
						}

						if (chatAdapter.getItemCount() > 0) {
							new android.os.Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									rvChat.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
								}
							}, 100);
						}
					}

					// Recorded on every change, including the keyboard closing, so the same frame
					// is not handled twice.
					lastVisibleBottom = visibleBottom;
				}
			}
		});
	}

	@Override
	public void setSendEnabled(boolean enable) {
		llInput.setVisibility(enable ? View.VISIBLE : View.GONE);
		tvCounselAgain.setVisibility(enable ? View.GONE : View.VISIBLE);
	}

	@Override
	public void updateChat(int position, CounselDetailModel.ChatBean chat) {
		// The presenter has already inserted the message at position. Clearing the input fires the
		// watcher, which swaps back to the add icon.
		chatAdapter.notifyItemInserted(position);
		etChat.setText("");
		new android.os.Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				rvChat.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
			}
		}, 200);
	}

	@Override
	public void showImages(String price, String content, List<String> photoUrls) {
		((TextView) findViewById(R.id.tv_content)).setText(content);
		((TextView) findViewById(R.id.tv_price)).setText(price + "元/次/48小时");
		RecyclerView rvPhotos = findViewById(R.id.rv_photos);
		if (null == photoUrls || photoUrls.isEmpty()) {
			rvPhotos.setVisibility(View.GONE);
		}
		else {
			rvPhotos.setVisibility(View.VISIBLE);
		}

		final int columnCount = 3;
		rvPhotos.setLayoutManager(new FullGridLayoutManager(this, columnCount));
		// Horizontal gap per column: screen width minus 78dp minus three 71dp cells, divided by 3.
		// At density 1 on a 360 px screen this is (360 - 78 - 213) / 3 = 23.
		int padding = (DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 78) - DensityUtils.dp2px(this, 71) * columnCount) / columnCount;
		// The decoration is added only once, so repeated calls do not stack gaps.
		if (rvPhotos.getItemDecorationCount() == 0) {
			DividerItemDecoration itemDecoration = new DividerItemDecoration(this, 0, 0, padding, 1);
			itemDecoration.setEdgeDividers(false, false);
			rvPhotos.addItemDecoration(itemDecoration);
		}
		// The adapter and its click listener are set up on the first call. Later calls only
		// replace the photo list.
		if (null == photoAdapter) {
			photoAdapter = new CounselImageAdapter(this, photoUrls);
			photoAdapter.setOnItemClickListener(this);
			rvPhotos.setAdapter(photoAdapter);
		}
		else {
			photoAdapter.setItems(photoUrls);
		}
	}

	@Override
	public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
		// Opens the picture browser at the tapped index, using the presenter's image paths and the
		// tapped view.
		PictureBrowserActivity.start(this, view, presenter.getImagePaths(), position);
	}

	@OnClick
	public void onClick(View view) {
		if (view.getId() == R.id.iv_add) {
			// Showing the add panel hides the keyboard and clears focus, so the panel and the
			// keyboard are not shown together.
			llFunctionAdd.setVisibility(View.VISIBLE);
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			if (imm != null) {
				imm.hideSoftInputFromWindow(etChat.getWindowToken(), 0);
			}
			etChat.clearFocus();
		}
		else if (view.getId() == R.id.tv_album) {
			// The album opens only if every storage permission in the group is granted.
			PermissionUtils.requestPermissions(this, PermissionUtils.PermissionGroups.readStoragePermissions, "医孕宝将需要手机存储的访问权限，以便您能够选择照片",
					allGranted -> openAlbum(allGranted));
		}
		else if (view.getId() == R.id.tv_camera) {
			PermissionUtils.requestPermissions(this, PermissionUtils.PermissionGroups.cameraPermissions, "医孕宝将需要手机摄像头的访问权限，以便您能够拍摄照片",
					allGranted -> openCamera(allGranted));
		}
		else if (view.getId() == R.id.tv_send) {
			presenter.sendTextMessage(etChat.getText().toString());
		}
		else if (view.getId() == R.id.tv_counsel_again) {
			presenter.sendImageNotice();
		}
	}

	private void openAlbum(boolean allGranted) {
		if (allGranted) {
			// The picker allows one photo in a 4-column grid. Its result comes back under request
			// code 98.
			PhotoPicker.from(this)
					.setMaxCount(1)
					.setGridColumnCount(4)
					.start(98);
		}
	}


	private void openCamera(boolean allGranted) {
		if (allGranted) {
			presenter.takePhoto();
		}
	}

	@Override
	public void showChats(List<CounselDetailModel.ChatBean> chats) {
		// A new adapter replaces any earlier one on each call. If there are messages, the list
		// scrolls to the last one after 100 ms.
		chatAdapter = new CounselChatAdapter(this, chats);
		rvChat.setAdapter(chatAdapter);
		if (chatAdapter.getItemCount() > 0) {
			new android.os.Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					rvChat.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
				}
			}, 100);
		}
	}
}
