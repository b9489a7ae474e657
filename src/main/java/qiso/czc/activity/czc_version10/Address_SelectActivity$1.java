/*
 * Address picker row handler: marks the tapped row as selected, copies that row's id, name, phone
 * and address strings into the result extras, returns them with result code 1001 and closes the
 * picker.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Map;

@NBSInstrumented
class Address_SelectActivity$1
  implements AdapterView.OnItemClickListener
{
  final Address_SelectActivity this$0;

  Address_SelectActivity$1(Address_SelectActivity activity)
  {
    this$0 = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    NBSEventTraceEngine.onItemClickEnter(view, position, this);
    this$0.adapter.setSelectedPosition(position);
    this$0.adapter.notifyDataSetChanged();
    Bundle localBundle = new Bundle();
    // A row map missing any of these four keys makes toString throw before any result is set; an
    // address_Id of 12 arrives as the string "12".
    localBundle.putString("addressId", ((Map)this$0.addressList.get(position)).get("address_Id").toString());
    localBundle.putString("name", ((Map)this$0.addressList.get(position)).get("text").toString());
    localBundle.putString("phone", ((Map)this$0.addressList.get(position)).get("phonetext").toString());
    localBundle.putString("address", ((Map)this$0.addressList.get(position)).get("addresstext").toString());
    Intent localIntent = new Intent();
    localIntent.putExtras(localBundle);
    // The caller receives 1001 as resultCode in onActivityResult, with the four strings under
    // addressId, name, phone and address.
    this$0.setResult(1001, localIntent);
    this$0.finish();
    NBSEventTraceEngine.onItemClickExit();
  }
}
