/*
 * Shows the names of the user's teams of one type and opens a team chat on tap. onCreate reads the
 * item type from the launching Intent and keeps only the teams of that type from a blocking query.
 * It then builds the names from teams in the same order, so a tapped position indexes teams. The
 * list is built once per onCreate; changes to the user's teams made while the screen is open are
 * not reflected.
 */
package dalvevex.cn.im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.netease.nim.uikit.model.ToolBarOptions;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.List;

import dalvevex.cn.R;
import qiso.czc.im.session.SessionHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * The user's teams (群聊) of the kind the contact list asks for; a tap opens the team chat. The
 * item type 131074 asks for the advanced teams, any other for the normal ones.
 */
@NBSInstrumented
public class TeamListActivity extends BaseUIActivity {

    private final List<Team> teams = new ArrayList<>();

    /**
     * The value is stored under "itemType", the key onCreate reads back.
     */
    public static void start(Context context, int itemType) {
        Intent intent = new Intent(context, TeamListActivity.class);
        intent.putExtra("itemType", itemType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_list;
    }

    @Override
    public void initToolbar() {
        ToolBarOptions options = new ToolBarOptions();
        options.titleId = R.string.team_list_title;
        setupToolbar(R.id.toolbar, options);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as 0, so a launch without itemType lists the normal teams.
        TeamTypeEnum type = getIntent().getIntExtra("itemType", 0) == 131074 ? TeamTypeEnum.Advanced : TeamTypeEnum.Normal;
        // Blocking query on the main thread; only teams whose type equals the requested one are
        // kept.
        for (Team team : NIMClient.getService(TeamService.class).queryTeamListBlock()) {
            if (team.getType() == type) {
                teams.add(team);
            }
        }
        List<String> names = new ArrayList<>();
        for (Team team : teams) {
            names.add(team.getName());
        }
        ListView listView = (ListView) findViewById(R.id.lv_team_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // names was built from teams in order, one name per team, so position selects the
                // matching team id.
                SessionHelper.startTeamChat(TeamListActivity.this, teams.get(position).getId());
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }
}
