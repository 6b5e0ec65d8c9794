/*
 * Gives each screen a shared title bar above its own layout. setDataBindingLayout sets the base
 * layout, inflates the screen's layout into the content frame, binds it through VB's static bind,
 * then calls initView and then bindEvent. The title-bar helpers need the fields that
 * setDataBindingLayout fills. The right icon forwards clicks to onClickCallback only after
 * setRightImageOnClickListener.
 */
package com.viterbi.common.base;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.viterbi.common.R;

import java.lang.reflect.ParameterizedType;

/**
 * A screen with a title bar above its own layout. VB is the binding class of that layout, created
 * through its static bind(View).
 */
public abstract class WrapperBaseActivity<VB, P extends BasePresenter> extends Activity {
    protected VB binding;
    protected Activity mContext;
    private View titleBar;
    private ImageView ivLeft;
    private ImageView ivRight;
    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    protected void setDataBindingLayout(int layoutId) {
        setContentView(R.layout.vbv_activity_base);
        titleBar = findViewById(R.id.rl_title_bar);
        ivLeft = findViewById(R.id.iv_title_left);
        ivRight = findViewById(R.id.iv_title_right);
        tvTitle = findViewById(R.id.tv_title);
        ViewGroup content = findViewById(R.id.fl_content);
        // Inflating with the parent but attachToRoot false gives the layout the content frame's
        // layout params; addView attaches it.
        View root = getLayoutInflater().inflate(layoutId, content, false);
        content.addView(root);
        binding = bind(root);
        // binding is set before initView and bindEvent, so both can use it.
        initView();
        bindEvent();
    }

    @SuppressWarnings("unchecked")
    private VB bind(View root) {
        // Needs the screen class to extend WrapperBaseActivity<VB, P> directly, with VB a concrete
        // class. Type argument 0 is VB.
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
        try {
            return (VB) bindingClass.getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(bindingClass + " has no bind(View)", e);
        }
    }

    protected void initToolBar(String title) {
        tvTitle.setText(title);
        // The left icon closes the screen only once initToolBar has been called.
        ivLeft.setOnClickListener(v -> finish());
    }

    protected void setToolBarBg(Drawable background) {
        titleBar.setBackground(background);
    }

    protected ImageView getImageViewLeft() {
        return ivLeft;
    }

    protected TextView getTopicTitle() {
        return tvTitle;
    }

    protected void showRightImage() {
        ivRight.setVisibility(View.VISIBLE);
    }

    protected ImageView getRightImageRight() {
        return ivRight;
    }

    protected void setRightImageOnClickListener() {
        ivRight.setOnClickListener(this::onClickCallback);
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View view);
}
