/* Plain stand-in of the NetEase IM (NIM) SDK, written from the app's calls: in memory, no network. */
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Teams known on this device; accepting an invite, or an application to a team, records the team, as an
 * advanced team (the kind that has invitations and applications).
 */
public class TeamService {
    private final Map<String, Team> teams = new HashMap<>();

    public synchronized Team queryTeamBlock(String teamId) {
        return teams.get(teamId);
    }

    public synchronized List<Team> queryTeamListBlock() {
        return new ArrayList<>(teams.values());
    }

    public InvocationFuture<Void> acceptInvite(String teamId, String inviter) {
        return join(teamId);
    }

    public InvocationFuture<Void> declineInvite(String teamId, String inviter, String reason) {
        return done();
    }

    public InvocationFuture<Void> passApply(String teamId, String account) {
        return join(teamId);
    }

    public InvocationFuture<Void> rejectApply(String teamId, String account, String reason) {
        return done();
    }

    private synchronized InvocationFuture<Void> join(String teamId) {
        if (!teams.containsKey(teamId)) {
            teams.put(teamId, new Team(teamId, teamId, TeamTypeEnum.Advanced));
        }
        return done();
    }

    private static InvocationFuture<Void> done() {
        return new InvocationFuture<>(ResponseCode.RES_SUCCESS, null);
    }
}
