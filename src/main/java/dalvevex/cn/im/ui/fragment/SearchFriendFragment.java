/*
 * Lets the user search for other users and send one a friend request. newInstance stores the
 * search type in the arguments, and onCreateView reads it back and sets up the input and an empty
 * result list. The hosting screen calls search(), whose reply replaces users and the adapter's
 * lines together, keeping list positions aligned with users. A tap then passes the matching user
 * to addFriend. search() needs onCreateView to have run first, because it reads keyText and its
 * callback writes to adapter.
 */
package dalvevex.cn.im.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.R;
import qiso.czc.api.callback.JsonRequest;
import qiso.czc.im.login.FriendApi;
import qiso.czc.im.ui.model.AddFriendDto;
import qiso.czc.im.ui.model.SearchFriendDto;
import qiso.czc.utils.czc_version10.ToastHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * One tab of the add-friend screen: type "1" finds users by name, "2" by phone number. The screen's
 * search menu runs search(); a tap on a found user sends the friend request.
 */
@NBSInstrumented
public class SearchFriendFragment extends Fragment {

    /**
     * "2" selects the phone prompt; any other value, null included, gets the name prompt and is
     * sent to the server as it is.
     */
    private String type;
    private EditText keyText;
    private final List<SearchFriendDto.User> users = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    /**
     * The type travels in the arguments Bundle, which Android keeps when it recreates the
     * fragment.
     */
    public static SearchFriendFragment newInstance(String type) {
        SearchFriendFragment fragment = new SearchFriendFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs the fragment to have been made by newInstance; otherwise there are no arguments to
        // read.
        type = getArguments().getString("type");
        View view = inflater.inflate(R.layout.fragment_search_friend, container, false);
        keyText = (EditText) view.findViewById(R.id.et_search_key);
        keyText.setHint("2".equals(type) ? "请输入手机号码" : "请输入名称");
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView listView = (ListView) view.findViewById(R.id.lv_search_result);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                addFriend(users.get(position));
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        return view;
    }

    public void search() {
        // Trimmed, so input of only spaces counts as empty and is refused with the same prompt as
        // the hint.
        String key = keyText.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            ToastHelper.showToast("2".equals(type) ? "请输入手机号码" : "请输入名称");
            return;
        }
        // The server receives the tab's type and the trimmed keyword.
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("keyword", key);
        FriendApi.postSearch(params, new JsonRequest<SearchFriendDto>(SearchFriendDto.class) {
            @Override
            public void onSuccess(SearchFriendDto result, Call call, Response response) {
                // Clearing first makes each search replace the results rather than extend them. A
                // null reply or a null userList leaves the list empty and triggers the not-found
                // toast.
                users.clear();
                if (result != null && result.userList != null) {
                    users.addAll(result.userList);
                }
                List<String> lines = new ArrayList<>();
                for (SearchFriendDto.User user : users) {
                    // Each line is the name and the mobile number, joined by two spaces.
                    lines.add(user.name + "  " + user.mobile);
                }
                adapter.clear();
                adapter.addAll(lines);
                if (users.isEmpty()) {
                    ToastHelper.showToast("没有找到该用户");
                }
            }
        });
    }

    private void addFriend(SearchFriendDto.User user) {
        // Only onSuccess is overridden here, so the sent toast appears only on a successful reply.
        FriendApi.addFriend(user.userId, new JsonRequest<AddFriendDto>(AddFriendDto.class) {
            @Override
            public void onSuccess(AddFriendDto result, Call call, Response response) {
                ToastHelper.showToast("好友申请已发送");
            }
        });
    }
}
