/*
 * Base for custom dialogs. The constructor inflates the subclass layout at 80% of the screen
 * width, binds views with ButterKnife, centres the window and hands the root view to onViewReady.
 * Each show() first calls prepare(), so state can be refreshed before every display.
 */
package app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.prinonia.base.R;

public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        // Dialogs built without a theme use R.style.CustomDialog.
        this(context, R.style.CustomDialog);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        // initView runs inside the superclass constructor, so getLayoutId and onViewReady are
        // called before the subclass's field initializers and constructor body have run.
        initView();
    }

    public abstract int getLayoutId();

    public abstract void prepare();

    public abstract void onViewReady(View view);

    public final void initView() {
        final View dialogView = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        // The dialog takes 80% of the screen width
        setContentView(dialogView,
                new ViewGroup.LayoutParams((int) (getContext().getResources()
                        .getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Binding happens after setContentView, so the bound views already exist in the dialog's
        // hierarchy.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        onViewReady(dialogView);
    }

    @Override
    public void show() {
        // prepare runs on every show, not only the first.
        prepare();
        super.show();
    }

    public interface ResultCallback<T> {
        void onResult(Dialog sender, T res);
    }
}
