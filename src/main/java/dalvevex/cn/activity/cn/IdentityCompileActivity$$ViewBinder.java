/*
 * Connects the identity-edit screen's layout views to the activity's fields and its click handler.
 * bind looks up each view by id in the given source, casts it to the field's type and stores it.
 * Seven of the views also get a debounced click listener that forwards to the activity's single
 * onClick, and four are bound as fields only. unbind clears the same eleven fields. bind must run
 * before any handler touches these fields, and none of them is usable after unbind.
 */
package dalvevex.cn.activity.cn;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalvevex.cn.R;
import qiso.czc.customview.czc_version10.IdentityPhotoView;

public class IdentityCompileActivity$$ViewBinder<T extends IdentityCompileActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup is required: the description string goes into the error raised when the id is
     * absent from the layout or the view cannot be cast, so a missing or retyped view fails here
     * rather than as a null later.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.return_layout, "field 'returnLayout' and method 'onClick'");
        target.returnLayout =  finder.castView(view, R.id.return_layout, "field 'returnLayout'");
        // The debouncing listener drops rapid repeat clicks. All seven listeners forward to the
        // same onClick, which then tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.affirmTv, "field 'affirmTv' and method 'onClick'");
        target.affirmTv =  finder.castView(view, R.id.affirmTv, "field 'affirmTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.uploadImage1, "field 'uploadImage1' and method 'onClick'");
        target.uploadImage1 =  finder.castView(view, R.id.uploadImage1, "field 'uploadImage1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.uploadImage2, "field 'uploadImage2' and method 'onClick'");
        target.uploadImage2 =  finder.castView(view, R.id.uploadImage2, "field 'uploadImage2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.uploadBtn, "field 'uploadBtn' and method 'onClick'");
        target.uploadBtn =  finder.castView(view, R.id.uploadBtn, "field 'uploadBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.idStartTimeTv, "field 'idStartTimeTv' and method 'onClick'");
        target.idStartTimeTv =  finder.castView(view, R.id.idStartTimeTv, "field 'idStartTimeTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.idEndTimeTv, "field 'idEndTimeTv' and method 'onClick'");
        target.idEndTimeTv =  finder.castView(view, R.id.idEndTimeTv, "field 'idEndTimeTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // These four views get no listener; the activity only reads their state, such as whether
        // the agreement box is ticked and the typed name and ID number when confirming.
        target.agreeCheck =  finder.castView((View) finder.findRequiredView(source, R.id.agreeCheck, "field 'agreeCheck'"), R.id.agreeCheck, "field 'agreeCheck'");
        target.textView8 =  finder.castView((View) finder.findRequiredView(source, R.id.textView8, "field 'textView8'"), R.id.textView8, "field 'textView8'");
        target.userNameEt =  finder.castView((View) finder.findRequiredView(source, R.id.userNameEt, "field 'userNameEt'"), R.id.userNameEt, "field 'userNameEt'");
        target.idEt =  finder.castView((View) finder.findRequiredView(source, R.id.idEt, "field 'idEt'"), R.id.idEt, "field 'idEt'");
    }

    /**
     * Nulls each of the eleven fields set in bind so the activity stops holding the views; the
     * click listeners attached in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.returnLayout = null;
        target.affirmTv = null;
        target.uploadImage1 = null;
        target.uploadImage2 = null;
        target.uploadBtn = null;
        target.idStartTimeTv = null;
        target.idEndTimeTv = null;
        target.agreeCheck = null;
        target.textView8 = null;
        target.userNameEt = null;
        target.idEt = null;
    }

}
