/*
 * Binds each view field of an IdInformationActivity to the view found under its resource id in the
 * given source, and clears the same fields again on unbind. bind must run before the activity
 * touches any field, and after unbind every one of those fields is null again.
 */
package dalvevex.cn.activity.cn;

import android.view.View;

import butterknife.ButterKnife;

import dalvevex.cn.R;

/**
 * Typed by T so one binder serves IdInformationActivity and any subclass of it; it writes the
 * fields directly, so they must stay visible to this package.
 */
public class IdInformationActivity$$ViewBinder<T extends IdInformationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView throws instead of returning null when the id is missing from the
        // source, and castView then casts the view to the field's declared type; the quoted field
        // name only feeds those error messages.
        target.idInformationIb = finder.castView((View)finder.findRequiredView(source, R.id.id_information_ib, "field 'idInformationIb'"), R.id.id_information_ib, "field 'idInformationIb'");
        target.idInformationText = finder.castView((View)finder.findRequiredView(source, R.id.id_information_text, "field 'idInformationText'"), R.id.id_information_text, "field 'idInformationText'");
        target.examine = finder.castView((View)finder.findRequiredView(source, R.id.examine, "field 'examine'"), R.id.examine, "field 'examine'");
        target.idCiardNumber = finder.castView((View)finder.findRequiredView(source, R.id.id_ciard_number, "field 'idCiardNumber'"), R.id.id_ciard_number, "field 'idCiardNumber'");
        target.startingTime = finder.castView((View)finder.findRequiredView(source, R.id.starting_time, "field 'startingTime'"), R.id.starting_time, "field 'startingTime'");
        target.theEndOfTime = finder.castView((View)finder.findRequiredView(source, R.id.the_end_of_time, "field 'theEndOfTime'"), R.id.the_end_of_time, "field 'theEndOfTime'");
        target.idCardOnTheBack = finder.castView((View)finder.findRequiredView(source, R.id.id_card_on_the_back, "field 'idCardOnTheBack'"), R.id.id_card_on_the_back, "field 'idCardOnTheBack'");
        target.idCardOnTheBackTv = finder.castView((View)finder.findRequiredView(source, R.id.id_card_on_the_back_tv, "field 'idCardOnTheBackTv'"), R.id.id_card_on_the_back_tv, "field 'idCardOnTheBackTv'");
        target.idIsPositive = finder.castView((View)finder.findRequiredView(source, R.id.id_is_positive, "field 'idIsPositive'"), R.id.id_is_positive, "field 'idIsPositive'");
        target.idIsPositiveTv = finder.castView((View)finder.findRequiredView(source, R.id.id_is_positive_tv, "field 'idIsPositiveTv'"), R.id.id_is_positive_tv, "field 'idIsPositiveTv'");
        // The id ll is bound to the field All, which the activity shows or hides as a whole.
        target.All = finder.castView((View)finder.findRequiredView(source, R.id.ll, "field 'All'"), R.id.ll, "field 'All'");
    }

    @Override
    public void unbind(T target) {

        // Clears the fields in the same order bind set them, dropping the activity's references to
        // its views.
        target.idInformationIb = null;
        target.idInformationText = null;
        target.examine = null;
        target.idCiardNumber = null;
        target.startingTime = null;
        target.theEndOfTime = null;
        target.idCardOnTheBack = null;
        target.idCardOnTheBackTv = null;
        target.idIsPositive = null;
        target.idIsPositiveTv = null;
        target.All = null;
    }
}
