/*
 * Drives the agent main screen under Robolectric against the in-process backend store. Helpers
 * seed agents, invitees and today's settlements straight into the store, build MainAgentActivity
 * and switch its bottom tabs by their label. They also reach the home fragment's WebView
 * JavaScript bridge by reflection. Each test seeds the store before main() is called, because
 * setup() starts the screens loading at once. The tests then check the invite card, the blocking
 * of a closed membership, the earnings, team and invitee screens, and the avatar upload and role
 * switch on the My tab.
 */
package com.norrolix.jianyouquan.agent;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norrolix.jianyouquan.AppTest;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.WebSecondPageActivity;
import com.norrolix.jianyouquan.agent.fragment.AgentHomeFragment;
import com.norrolix.jianyouquan.agent.fragment.AgentMyFragment;
import com.norrolix.jianyouquan.agent.fragment.AgentProfitFragment;
import com.norrolix.jianyouquan.jobhunter.MainJobHunterActivity;
import com.norrolix.jianyouquan.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

import server.AgentRoutes;
import server.User;

import static com.norrolix.jianyouquan.business.BusinessTest.click;
import static com.norrolix.jianyouquan.business.BusinessTest.fragment;
import static com.norrolix.jianyouquan.business.BusinessTest.next;
import static com.norrolix.jianyouquan.business.BusinessTest.pick;

/** The agent main screen (roleId 2). */
public class AgentTest extends AppTest {

    /** An agent whose membership is open (set by code, as only a paid opening would), as ChooseIdentityActivity leaves it. */
    private static User agent(String mobile, boolean open) {
        // Role 2 is the agent role. The open flag is set on the account and also copied into the
        // "agent_vip" preference, so the server's answers and the app's local check agree.
        User u = signIn(mobile, 2);
        u.ifOpen = open ? 1 : 0;
        SpUtils.setValueInt(RuntimeEnvironment.getApplication(), "agent_vip", u.ifOpen);
        return u;
    }

    /** An account registered with the inviter's invite code. */
    private static User invitee(User inviter, String mobile, String name) {
        // Held under the store's lock so that the new account and its invite record are written as
        // one step against any other code that locks the store.
        synchronized (backend.store()) {
            User u = backend.store().addUser(mobile, "abc123");
            u.fullName = name;
            // Links the new account to the inviter through the inviter's own code, the same way a
            // registration with that code is recorded.
            AgentRoutes.recordInvite(backend.store(), u, AgentRoutes.inviteCode(inviter));
            return u;
        }
    }

    /** A wage settled today, as the business's settlement stores it. */
    private static void settled(User worker, double wage) {
        synchronized (backend.store()) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", worker.id);
            row.addProperty("wage", wage);
            // The current time is used so the settlement falls on today and shows in both today's
            // list and the totals.
            row.addProperty("settleTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            backend.store().table("settlements").put(backend.store().nextId(), row);
        }
    }

    private static MainAgentActivity main() {
        // setup() runs create, start and resume, so the fragments are attached and their first
        // requests are sent before this returns.
        return Robolectric.buildActivity(MainAgentActivity.class).setup().get();
    }

    private static void tab(MainAgentActivity main, String title) {
        ViewGroup bar = main.findViewById(R.id.navigationbar);
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Matches the tab by its visible text. If no tab carries the title, get(0) throws and
        // fails the test.
        bar.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Object bridge(MainAgentActivity main) {
        ViewGroup root = fragment(main, AgentHomeFragment.class).getView().findViewById(R.id.rl_root);
        // The WebView is added to rl_root only after the fragment loads, so the wait ends once a
        // second child exists. The WebView is the first child of that second child.
        waitUntil(() -> root.getChildCount() > 1);
        WebView web = (WebView) ((ViewGroup) root.getChildAt(1)).getChildAt(0);
        // Checks that the page came from the base URL in the "jianyouquan.webUrl" system property
        // followed by "agent-home.html".
        assertEquals(System.getProperty("jianyouquan.webUrl") + "agent-home.html", shadowOf(web).getLastLoadedUrl());
        return shadowOf(web).getJavascriptInterface("jianyouquan");
    }

    private static Object js(Object bridge, String name, Object... args) throws Exception {
        // Picks the first declared method with a matching name, whatever its parameter types, so
        // the arguments must fit that single method.
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(name)) {
                m.setAccessible(true);
                Object r = m.invoke(bridge, args);
                // Runs the main looper so that dialogs, toasts and activity starts posted by the
                // bridge have happened before the caller asserts.
                shadowOf(getMainLooper()).idle();
                return r;
            }
        }
        // The AssertionError names the missing bridge method.
        throw new AssertionError(name);
    }

    @Test
    public void shareInviteCard() throws Exception {
        User me = agent("13700000001", true);
        MainAgentActivity main = main();
        Object bridge = bridge(main);
        // The invite code is "JY" followed by the account id, so an id of 7 gives "JY7" inside the
        // returned JSON.
        assertTrue(((String) js(bridge, "inviteCode")).contains("\"inviteCode\":\"JY" + me.id + "\""));

        js(bridge, "shareAgentHome", "{\"url\":\"\",\"fontColor\":\"#FFFFFF\",\"bgColor\":\"#1F4ACA\"}");
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("JY" + me.id, text(card.getWindow().getDecorView(), R.id.tv_code));
        RecyclerView actions = card.findViewById(R.id.recycleView);
        // An unmeasured RecyclerView creates no child views, so it is measured and laid out before
        // the first action is tapped.
        actions.measure(0, 0);
        actions.layout(0, 0, 1000, 200);
        click(actions.getChildAt(0));
        // The first action on the card is expected to report success through this toast.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        js(bridge, "seeSharerules");
        next(main, WebSecondPageActivity.class);
    }

    @Test
    public void closedAgentCannotShare() throws Exception {
        // With the membership closed, sharing only shows a toast and opens no dialog. The team
        // entry on the 收益 tab starts no activity either.
        agent("13700000002", false);
        MainAgentActivity main = main();
        Object bridge = bridge(main);
        js(bridge, "shareAgentHome", "{}");
        assertEquals("经纪人权限未开通", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        tab(main, "收益");
        click(fragment(main, AgentProfitFragment.class).getView().findViewById(R.id.ll_agent_next));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void earningsTeamAndInvitees() throws Exception {
        User me = agent("13700000003", true);
        // Builds a two-level tree: 小明 and 小红 were invited directly, and 小刚 was invited by 小明. Only
        // 小明 and 小刚 get settled wages.
        User w1 = invitee(me, "13700000011", "小明");
        invitee(me, "13700000012", "小红");
        User w2 = invitee(w1, "13700000013", "小刚");
        settled(w1, 200);
        settled(w2, 100);
        MainAgentActivity main = main();
        tab(main, "收益");
        View profit = fragment(main, AgentProfitFragment.class).getView();
        // Waits until the loaded total appears, since the other counters arrive with the same
        // answer.
        waitUntil(() -> text(profit, R.id.tv_sumEarnings).startsWith("25"));
        // Three accounts sit beneath me across both levels. Of the two direct invitees, one has a
        // settlement and one has none, which matches the 1 and 1 expected next.
        assertEquals("3", text(profit, R.id.tv_ppNum));
        assertEquals("1", text(profit, R.id.tv_inviteing));
        assertEquals("1", text(profit, R.id.tv_inviteSuccess));
        ListView today = profit.findViewById(R.id.lv_profit);
        waitUntil(() -> today.getAdapter().getCount() == 1);
        screenshot(main, "earnings");

        click(profit.findViewById(R.id.rl_to_profit_list));
        AgentProfitListActivity details = next(main, AgentProfitListActivity.class);
        RecyclerView rows = details.findViewById(R.id.recycleView);
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);

        click(profit.findViewById(R.id.ll_agent_next));
        AgentNextActivity team = next(main, AgentNextActivity.class);
        RecyclerView juniors = team.findViewById(R.id.recycleView);
        // Only the two direct invitees are listed as juniors. 小刚 appears one level down.
        waitUntil(() -> juniors.getAdapter().getItemCount() == 2);
        juniors.measure(0, 0);
        juniors.layout(0, 0, 1000, 1000);
        View first = juniors.getChildAt(0);
        assertEquals("小明", text(first, R.id.tv_title));
        assertEquals("25.0", text(first, R.id.tv_wage));
        // Tapping a junior opens that junior's own juniors, where 小刚 is the single row and the
        // title is built from the junior's name.
        click(first);
        AgentNextNextActivity second = next(team, AgentNextNextActivity.class);
        RecyclerView level2 = second.findViewById(R.id.recycleView);
        waitUntil(() -> level2.getAdapter().getItemCount() == 1);
        assertEquals("小明的下级", text(second.getWindow().getDecorView(), R.id.tv_title));

        click(profit.findViewById(R.id.rl_invite_user_2));
        ListAgentInviteUserActivity invites = next(main, ListAgentInviteUserActivity.class);
        ViewGroup pager = invites.findViewById(R.id.vp);
        // The pager's last child is looked up again on each poll because the pages may not exist
        // when the wait begins.
        waitUntil(() -> {
            RecyclerView done = pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.recycleView);
            return done.getAdapter().getItemCount() == 1;
        });
        screenshot(invites, "invitees");
    }

    @Test
    public void profileAvatarAndPartTime() throws Exception {
        User me = agent("13700000004", true);
        MainAgentActivity main = main();
        tab(main, "我的");
        View my = fragment(main, AgentMyFragment.class).getView();
        pick(my.findViewById(R.id.civ));
        // The upload is finished once the stored avatar URL points under the backend's files path.
        waitUntil(() -> me.userImg.startsWith(backend.root() + "/files/"));

        // With status 3, switching to part-time only shows a dialog and the role stays 2. With
        // status 0, the job hunter screen opens and the role becomes 1.
        me.status = 3;
        click(my.findViewById(R.id.rl_part_time));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(2, me.currentRole);
        me.status = 0;
        click(my.findViewById(R.id.rl_part_time));
        // Peeks instead of taking the intent so that the assertion below can still consume it.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(MainJobHunterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, me.currentRole);
    }
}
