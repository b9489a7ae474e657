/*
 * Click handler for the comment entry of Comment_ParticularsActivity, working on the owner's
 * fields through this$0. A user whose "userLoading" preference is false or missing is sent to
 * NewMember_Login_Activity. A logged-in user gets the entry hidden, the input view shown, focus
 * moved to the edit text and the soft keyboard toggled.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class Comment_ParticularsActivity$1 implements View.OnClickListener {
   Comment_ParticularsActivity$1(Comment_ParticularsActivity activity) {
      this.this$0 = activity;
   }

   public void onClick(View view) {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      boolean loggedIn = this.this$0.preferences.getBoolean("userLoading", false);
      if(!loggedIn) {
         Intent intent = new Intent(this.this$0.mContext, NewMember_Login_Activity.class);
         this.this$0.startActivity(intent);
      } else {
         // 隐藏评论入口，显示输入框并弹出软键盘
         this.this$0.commentEntryLayout.setVisibility(8);
         this.this$0.commentInputView.setVisibility(0);
         // Focus passes through the layout to the edit text, so the text field holds focus when
         // the keyboard toggles.
         this.this$0.commentEntryLayout.requestFocus();
         this.this$0.commentEditText.requestFocus();
         Object service = this.this$0.commentEntryLayout.getContext().getSystemService("input_method");
         InputMethodManager inputMethodManager = (InputMethodManager)service;
         // toggleSoftInput flips the keyboard's current state rather than forcing it open.
         inputMethodManager.toggleSoftInput(0, 2);
      }
      NBSEventTraceEngine.onClickEventExit();
   }

   final Comment_ParticularsActivity this$0;
}
