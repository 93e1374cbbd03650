/*
 * Bottom sheet offering two options and a cancel. The option labels default to camera and album
 * text and can be replaced with setContent before or after showing: onCreate applies the stored
 * text, and setContent writes to the views directly once they are bound. Every click dismisses
 * first; the first option then calls doCamera, the second doAlbum, and cancel only closes. Back
 * and outside taps use the Dialog defaults.
 */
package com.galrovo.teacher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.teacher.R;

/**
 * 底部二选一弹窗：拍照(doCamera) / 从相册选择(doAlbum) / 取消，两项文字可用 setContent 替换
 */
public class ChoosePhotosDialog extends Dialog {
    @BindView(R.id.camera_tv)
    TextView cameraTv;
    @BindView(R.id.album_tv)
    TextView albumTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;

    private Context context;
    /**
     * Defaults live in fields so a setContent call made before onCreate still takes effect when
     * the views are bound.
     */
    private String cameraText = "拍照";
    private String albumText = "从相册选择";
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doAlbum();

        void doCamera();
    }

    public ChoosePhotosDialog(Context context, WindowManager windowManager) {
        super(context, R.style.my_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_photos_view, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = getWindow();
        // Bottom gravity plus full width and wrapped height make the window sit along the bottom
        // edge.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ButterKnife.bind(this, view);
        cameraTv.setText(cameraText);
        albumTv.setText(albumText);
    }

    /**
     * @param cameraText 第一项(回调 doCamera)
     * @param albumText  第二项(回调 doAlbum)
     */
    public void setContent(String cameraText, String albumText) {
        this.cameraText = cameraText;
        this.albumText = albumText;
        // cameraTv stays null until ButterKnife.bind runs in onCreate. Before that only the fields
        // change, and onCreate copies them into the views. Checking only cameraTv relies on both
        // views being bound together.
        if (cameraTv != null) {
            cameraTv.setText(cameraText);
            albumTv.setText(albumText);
        }
    }

    @OnClick({R.id.camera_tv, R.id.album_tv, R.id.cancel_tv})
    public void onViewClicked(View view) {
        // Dismissing before the switch means cancel needs no case of its own, and each callback
        // runs after the sheet has started closing.
        dismiss();
        switch (view.getId()) {
            case R.id.camera_tv:
                // With no listener set, choosing an option only closes the sheet.
                if (clickListenerInterface != null) {
                    clickListenerInterface.doCamera();
                }
                break;
            case R.id.album_tv:
                if (clickListenerInterface != null) {
                    clickListenerInterface.doAlbum();
                }
                break;
        }
    }

    public void setClickListener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
