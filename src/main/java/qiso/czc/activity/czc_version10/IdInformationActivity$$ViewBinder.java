/*
 * Binds eleven views of the IdInformationActivity layout to its fields, with no click handlers.
 * bind must run after the layout is set, and unbind clears the same fields.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

public class IdInformationActivity$$ViewBinder<T extends IdInformationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws, naming the quoted field, if the id is missing from source. Each cast
   * throws if the view's type differs from the field's. bind therefore stops at the first mismatch
   * and leaves every later field unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_information_ib, "field 'idInformationIb'");
    target.idInformationIb = finder.castView(view, R.id.id_information_ib, "field 'idInformationIb'");
    view = finder.findRequiredView(source, R.id.id_information_text, "field 'idInformationText'");
    target.idInformationText = finder.castView(view, R.id.id_information_text, "field 'idInformationText'");
    view = finder.findRequiredView(source, R.id.examine, "field 'examine'");
    target.examine = finder.castView(view, R.id.examine, "field 'examine'");
    view = finder.findRequiredView(source, R.id.id_ciard_number, "field 'idCiardNumber'");
    target.idCiardNumber = finder.castView(view, R.id.id_ciard_number, "field 'idCiardNumber'");
    view = finder.findRequiredView(source, R.id.starting_time, "field 'startingTime'");
    target.startingTime = finder.castView(view, R.id.starting_time, "field 'startingTime'");
    view = finder.findRequiredView(source, R.id.the_end_of_time, "field 'theEndOfTime'");
    target.theEndOfTime = finder.castView(view, R.id.the_end_of_time, "field 'theEndOfTime'");
    view = finder.findRequiredView(source, R.id.id_card_on_the_back, "field 'idCardOnTheBack'");
    target.idCardOnTheBack = finder.castView(view, R.id.id_card_on_the_back, "field 'idCardOnTheBack'");
    view = finder.findRequiredView(source, R.id.id_card_on_the_back_tv, "field 'idCardOnTheBackTv'");
    target.idCardOnTheBackTv = finder.castView(view, R.id.id_card_on_the_back_tv, "field 'idCardOnTheBackTv'");
    view = finder.findRequiredView(source, R.id.id_is_positive, "field 'idIsPositive'");
    target.idIsPositive = finder.castView(view, R.id.id_is_positive, "field 'idIsPositive'");
    view = finder.findRequiredView(source, R.id.id_is_positive_tv, "field 'idIsPositiveTv'");
    target.idIsPositiveTv = finder.castView(view, R.id.id_is_positive_tv, "field 'idIsPositiveTv'");
    // The id ll is stored in the field All, so a search for either name alone misses the other.
    view = finder.findRequiredView(source, R.id.ll, "field 'All'");
    target.All = finder.castView(view, R.id.ll, "field 'All'");
  }

  /**
   * Nulling the fields drops the activity's view references. Any use of them after this throws a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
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
