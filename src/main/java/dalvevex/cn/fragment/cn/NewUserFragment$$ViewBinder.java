/*
 * Binds 21 views from a fragment's layout to the matching fields of a NewUserFragment, and later
 * clears those same fields. bind looks each id up in the source through the ButterKnife Finder,
 * casts the result to the field's declared type and assigns it. unbind sets every one of those
 * fields back to null. Calling bind again simply reassigns the fields, and unbind should follow
 * once the views are no longer in use so that the fragment stops holding them.
 */
package dalvevex.cn.fragment.cn;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import dalvevex.cn.R;
import dalvevex.cn.customview.cn.CircularImage;
import dalvevex.cn.customview.cn.Custom_gridView;
import dalvevex.cn.customview.cn.Home_todaylistview;

/**
 * The type parameter lets one binder serve NewUserFragment and any subclass of it; the subclass
 * then gets the same 21 fields filled, because the fields are reached through T.
 */
public class NewUserFragment$$ViewBinder<T extends NewUserFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so an id missing from source makes ButterKnife throw, and
   * the quoted field name appears in that error. castView then checks the found view against the
   * field's type, so a layout whose view class differs from the field (for example a TextView
   * where an ImageView field is declared) fails here rather than later. The single local view is
   * reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.usercomponent_user_state_imv, "field 'usercomponentUserStateImv'");
    target.usercomponentUserStateImv = finder.castView(view, R.id.usercomponent_user_state_imv, "field 'usercomponentUserStateImv'");
    view = finder.findRequiredView(source, R.id.usercomponent_user_profile_btn_qiehuan, "field 'usercomponentUserProfileBtnQiehuan'");
    target.usercomponentUserProfileBtnQiehuan = finder.castView(view, R.id.usercomponent_user_profile_btn_qiehuan, "field 'usercomponentUserProfileBtnQiehuan'");
    view = finder.findRequiredView(source, R.id.usercomponent_user_identity, "field 'usercomponentUserIdentity'");
    target.usercomponentUserIdentity = finder.castView(view, R.id.usercomponent_user_identity, "field 'usercomponentUserIdentity'");
    view = finder.findRequiredView(source, R.id.home_message_btn, "field 'homeMessageBtn'");
    target.homeMessageBtn = finder.castView(view, R.id.home_message_btn, "field 'homeMessageBtn'");
    view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
    target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
    view = finder.findRequiredView(source, R.id.title_rl, "field 'titleRl'");
    target.titleRl = finder.castView(view, R.id.title_rl, "field 'titleRl'");
    view = finder.findRequiredView(source, R.id.head_image, "field 'headImage'");
    target.headImage = finder.castView(view, R.id.head_image, "field 'headImage'");
    view = finder.findRequiredView(source, R.id.text_welcome, "field 'textWelcome'");
    target.textWelcome = finder.castView(view, R.id.text_welcome, "field 'textWelcome'");
    view = finder.findRequiredView(source, R.id.text_welcome_lo, "field 'textWelcomeLo'");
    target.textWelcomeLo = finder.castView(view, R.id.text_welcome_lo, "field 'textWelcomeLo'");
    view = finder.findRequiredView(source, R.id.usercomponent_user_certificates, "field 'usercomponentUserCertificates'");
    target.usercomponentUserCertificates = finder.castView(view, R.id.usercomponent_user_certificates, "field 'usercomponentUserCertificates'");
    view = finder.findRequiredView(source, R.id.usercomponent_user_num, "field 'usercomponentUserNum'");
    target.usercomponentUserNum = finder.castView(view, R.id.usercomponent_user_num, "field 'usercomponentUserNum'");
    view = finder.findRequiredView(source, R.id.usercomponent_user_collection, "field 'usercomponentUserCollection'");
    target.usercomponentUserCollection = finder.castView(view, R.id.usercomponent_user_collection, "field 'usercomponentUserCollection'");
    view = finder.findRequiredView(source, R.id.usercomponent_user_collectionNum, "field 'usercomponentUserCollectionNum'");
    target.usercomponentUserCollectionNum = finder.castView(view, R.id.usercomponent_user_collectionNum, "field 'usercomponentUserCollectionNum'");
    view = finder.findRequiredView(source, R.id.usercomponent_user_portraitRl, "field 'usercomponentUserPortraitRl'");
    target.usercomponentUserPortraitRl = finder.castView(view, R.id.usercomponent_user_portraitRl, "field 'usercomponentUserPortraitRl'");
    view = finder.findRequiredView(source, R.id.usercomponent_user_my, "field 'usercomponentUserMy'");
    target.usercomponentUserMy = finder.castView(view, R.id.usercomponent_user_my, "field 'usercomponentUserMy'");
    view = finder.findRequiredView(source, R.id.usercomponent_user_more, "field 'usercomponentUserMore'");
    target.usercomponentUserMore = finder.castView(view, R.id.usercomponent_user_more, "field 'usercomponentUserMore'");
    view = finder.findRequiredView(source, R.id.user_gridview_toptitle, "field 'userGridviewToptitle'");
    target.userGridviewToptitle = finder.castView(view, R.id.user_gridview_toptitle, "field 'userGridviewToptitle'");
    view = finder.findRequiredView(source, R.id.user_gridview_modular_list, "field 'userGridviewModularList'");
    target.userGridviewModularList = finder.castView(view, R.id.user_gridview_modular_list, "field 'userGridviewModularList'");
    // unread_msg_number and new_message_icon keep their underscore names because the binder writes
    // to the fields exactly as the fragment declares them; renaming a field means changing both
    // the assignment and its string here.
    view = finder.findRequiredView(source, R.id.unread_msg_number, "field 'unread_msg_number'");
    target.unread_msg_number = finder.castView(view, R.id.unread_msg_number, "field 'unread_msg_number'");
    view = finder.findRequiredView(source, R.id.new_message_icon, "field 'new_message_icon'");
    target.new_message_icon = finder.castView(view, R.id.new_message_icon, "field 'new_message_icon'");
    // userGridviewModularGrid is bound last, after the list at user_gridview_modular_list, but the
    // order has no effect: each field is set from its own id independently.
    view = finder.findRequiredView(source, R.id.user_gridview_modular_grid, "field 'userGridviewModularGrid'");
    target.userGridviewModularGrid = finder.castView(view, R.id.user_gridview_modular_grid, "field 'userGridviewModularGrid'");
  }

  /**
   * Nulls each of the 21 fields that bind assigned, so the fragment no longer holds references to
   * the views after its view is torn down. Any field added to bind must also be cleared here, or
   * that view stays reachable from the fragment.
   */
  @Override public void unbind(T target) {
    target.usercomponentUserStateImv = null;
    target.usercomponentUserProfileBtnQiehuan = null;
    target.usercomponentUserIdentity = null;
    target.homeMessageBtn = null;
    target.editText = null;
    target.titleRl = null;
    target.headImage = null;
    target.textWelcome = null;
    target.textWelcomeLo = null;
    target.usercomponentUserCertificates = null;
    target.usercomponentUserNum = null;
    target.usercomponentUserCollection = null;
    target.usercomponentUserCollectionNum = null;
    target.usercomponentUserPortraitRl = null;
    target.usercomponentUserMy = null;
    target.usercomponentUserMore = null;
    target.userGridviewToptitle = null;
    target.userGridviewModularList = null;
    target.unread_msg_number = null;
    target.new_message_icon = null;
    target.userGridviewModularGrid = null;
  }
}
