/*
 * Drives the dating screens end to end under Robolectric. Tests register canned JSON answers per
 * API path with serve, build or tap into an activity, then read back the request the app sent with
 * request. They check its form fields, the toast shown and the next activity started. Login state
 * comes from the token saved in MyApplication.basePreferences, which decides routing on the home
 * entry. The private helpers find and tap views by visible text, type into fields and pop the most
 * recently started intent, so each call to started consumes one launch.
 */
package com.lc.peach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.peach.activity.AuthActivity;
import com.lc.peach.activity.DoInfoActivity;
import com.lc.peach.activity.GoTombActivity;
import com.lc.peach.activity.MSGListActivity;
import com.lc.peach.activity.UserInfoActivity;
import com.lc.peach.activity.VipListActivity;
import com.lc.peach.activity.VipPayActivity;
import com.lc.peach.activity.VisitListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.ApiServer;

/** Jobs of section 18: the "tomb" blind-date area. */
public class TombJobsTest extends AppTest {

    @Test
    public void realNameAuthSendsFormAndOpensDatingProfile() throws Exception {
        // setup() runs the create, start and resume steps, so the form is shown and clickable
        // before the first tap.
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        // Tapping submit on a blank form must stop at the first check; the name toast shows the
        // name is validated before any other field.
        auth.findViewById(R.id.tv_sure).performClick();
        assertEquals("请填写用户姓名", shownToast());
        set(auth, R.id.ed_name, "张三");
        set(auth, R.id.ed_id, "110101199001011234");
        set(auth, R.id.ed_tel, "13800000000");
        // Name, id and phone are filled but the code is not, so this tap shows the code toast
        // instead of sending, which pins the order of the checks.
        auth.findViewById(R.id.tv_sure).performClick();
        assertEquals("请填写验证码", shownToast());
        set(auth, R.id.ed_yzm, "1234");
        // The answer has code 0, which the screen treats as success: it shows the message as a
        // toast and opens the profile editor.
        serve("blind/blind_info", "{\"code\":0,\"message\":\"提交成功\"}");
        auth.findViewById(R.id.tv_sure).performClick();
        // Each typed field must reach blind/blind_info under its own key: ed_name as truename,
        // ed_id as idcard, ed_tel as phone, ed_yzm as code.
        ApiServer.Request sent = request("blind/blind_info");
        assertEquals("张三", sent.fields.get("truename"));
        assertEquals("110101199001011234", sent.fields.get("idcard"));
        assertEquals("13800000000", sent.fields.get("phone"));
        assertEquals("1234", sent.fields.get("code"));
        // The toast follows the handled answer, so it is awaited rather than read once.
        waitToast("提交成功");
        assertEquals(DoInfoActivity.class.getName(), started(auth).getComponent().getClassName());
    }

    @Test
    public void datingProfileRequiresEveryItemAndSavesWithKeptPhotos() throws Exception {
        // A saved token marks the user as logged in for the requests this screen makes.
        MyApplication.basePreferences.saveToken("tok");
        // The detail answer fills every profile item, with sex as the number 2 and one kept photo
        // in multiple_file; wechat_code and other are empty.
        serve("blind/blind_member_detail", "{\"code\":0,\"result\":{\"member_id\":\"5\",\"avatar\":\"http://img.example/a.jpg\","
                + "\"nickname\":\"小美\",\"truename\":\"李梅\",\"wechat_code\":\"\",\"age\":\"25\",\"sex\":2,\"education\":\"本科\","
                + "\"birthday\":\"2001-01-01\",\"height\":\"165\",\"marriage\":\"未婚\",\"income\":\"5000\",\"house\":\"已购房\","
                + "\"car\":\"未购车\",\"work_address\":\"北京\",\"home_address\":\"天津\",\"family\":\"父母\",\"other\":\"\","
                + "\"multiple_file\":[\"http://img.example/1.jpg\"]}}");
        // Uploads answer with an empty url, so only the kept photo URL is expected at the head of
        // multiple_file.
        serve("image/app_upload", "{\"code\":0,\"url\":\"\"}");
        serve("blind/information", "{\"code\":0,\"message\":\"保存成功\"}");
        // With the list extra false the screen loads the saved profile from
        // blind/blind_member_detail; the test waits for that answer's nickname in ed_nick before
        // editing.
        DoInfoActivity info = Robolectric.buildActivity(DoInfoActivity.class, new Intent().putExtra("list", false)).setup().get();
        request("blind/blind_member_detail");
        waitFor(() -> "小美".equals(((TextView) info.findViewById(R.id.ed_nick)).getText().toString()));
        set(info, R.id.ed_family, "");
        // A positive height shows the save button is laid out and reachable, not just present in
        // the tree.
        assertTrue(info.findViewById(R.id.tv_sure).getHeight() > 0);
        info.findViewById(R.id.tv_sure).performClick();
        assertEquals("请添加家庭成员", shownToast());
        set(info, R.id.ed_family, "父母、妹妹");
        info.findViewById(R.id.tv_sure).performClick();
        // The saved form mixes loaded and typed values: nickname and avatar come from the detail
        // answer, sex goes out as the text 2, and family is the newly typed value.
        ApiServer.Request sent = request("blind/information");
        assertEquals("小美", sent.fields.get("nickname"));
        assertEquals("2", sent.fields.get("sex"));
        assertEquals("父母、妹妹", sent.fields.get("family"));
        assertEquals("http://img.example/a.jpg", sent.fields.get("avatar"));
        // The kept photo leads multiple_file and is followed by a comma, so any later entries are
        // joined after it.
        assertTrue(sent.fields.get("multiple_file").startsWith("http://img.example/1.jpg,"));
        // After a successful save the screen opens the member browser.
        assertEquals(GoTombActivity.class.getName(), started(info).getComponent().getClassName());
    }

    @Test
    public void datingProfileEducationWithNoChoicesStaysEmpty() throws Exception {
        MyApplication.basePreferences.saveToken("tok");
        // education_data is an empty array while every other choice list has one entry.
        serve("blind/select_info", "{\"code\":0,\"result\":{\"age_data\":[\"20-25\"],\"education_data\":[],"
                + "\"house_data\":[\"已购房\"],\"car_data\":[\"已购车\"],\"income_data\":[\"5000\"],\"marriage_data\":[\"未婚\"]}}");
        DoInfoActivity info = Robolectric.buildActivity(DoInfoActivity.class).setup().get();
        request("blind/select_info");
        TextView education = info.findViewById(R.id.tv_education);
        assertTrue(education.getHeight() > 0);
        // Counting dialogs before the tap lets the check below tell whether the tap opened a new
        // one.
        int dialogs = ShadowDialog.getShownDialogs().size();
        education.performClick();
        idle();
        // With no choices there is nothing to pick: no (empty) picker opens and the field stays empty.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals("", education.getText().toString());
    }

    @Test
    public void homeBlindEntryShowsBySwitchAndRoutesByState() throws Exception {
        // show_switch.is_blind set to 1 turns the home entry on and is stored in preferences, read
        // back below as 1.
        serve("shop_style/get", "{\"code\":0,\"result\":{\"show_switch\":{\"is_blind\":1,\"is_cut\":0}}}");
        serve("blind/check_blind", "{\"code\":0,\"result\":{\"status\":1}}");
        android.app.Activity home = rushHeaders();
        request("shop_style/get");
        View entry = home.findViewById(R.id.tomb_iv);
        // The switch answer is applied after the request returns, so visibility is awaited.
        waitFor(() -> entry.getVisibility() == View.VISIBLE);
        assertEquals(1, (int) MyApplication.basePreferences.readBLIND());
        // No token is saved yet, so this tap routes to the login screen; started consumes that
        // launch so the next check sees only the later one.
        entry.performClick();
        assertEquals(com.lc.peach.activity.LoginActivity.class.getName(), started(home).getComponent().getClassName());
        // With a token the tap first asks blind/check_blind; status 1 sends the user to real-name
        // auth.
        MyApplication.basePreferences.saveToken("tok");
        entry.performClick();
        request("blind/check_blind");
        assertEquals(AuthActivity.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void browseMembersOpensProfileOfTappedMember() throws Exception {
        MyApplication.basePreferences.saveToken("tok");
        // The one member's member_id 7 and blind_member_id 3 must come back as the mid and bid
        // extras of the profile screen.
        serve("blind/blind_member_list", "{\"code\":0,\"result\":{\"expiration_date\":\"2027-01-01\","
                + "\"data\":{\"total\":1,\"current_page\":1,\"data\":[{\"member_id\":\"7\",\"blind_member_id\":\"3\","
                + "\"nickname\":\"小美\",\"sex\":2,\"age\":\"25\"}]}}}");
        // check_blind answers status 4, the state in which tapping a member opens the profile.
        serve("blind/check_blind", "{\"code\":0,\"result\":{\"status\":4}}");
        GoTombActivity tomb = Robolectric.buildActivity(GoTombActivity.class).setup().get();
        // The first tab of the single navigation container is the member list; its icon must
        // switch to the ic_heart_s drawable when tapped.
        android.view.ViewGroup tab = (android.view.ViewGroup) ((android.view.ViewGroup) tomb.findViewById(R.id.navigation_container_single)).getChildAt(0);
        tab.performClick();
        assertEquals(R.mipmap.ic_heart_s, shadowOf(((android.widget.ImageView) tab.getChildAt(0)).getDrawable()).getCreatedFromResId());
        request("blind/blind_member_list");
        waitFor(() -> texts(tomb.getWindow().getDecorView()).contains("小美"));
        // The expiration date from the list answer is shown after its label prefix.
        assertTrue(texts(tomb.getWindow().getDecorView()).contains("会员到期：2027-01-01"));
        RecyclerView rv = null;
        // The list lives inside a Tomb1Fragment, so its RecyclerView is reached through the
        // fragment manager rather than the activity layout.
        for (androidx.fragment.app.Fragment f : tomb.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.lc.peach.fragment.Tomb1Fragment) {
                rv = f.getView().findViewById(R.id.rv);
            }
        }
        // Tapping the row triggers check_blind before the profile opens.
        rv.getChildAt(0).performClick();
        request("blind/check_blind");
        Intent profile = started(tomb);
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("7", profile.getStringExtra("mid"));
        assertEquals("3", profile.getStringExtra("bid"));
    }

    @Test
    public void filterPanelSendsChosenHeightWithTheMemberList() throws Exception {
        MyApplication.basePreferences.saveToken("tok");
        // select_info carries no heights; the 166-175 choice tapped below does not come from this
        // answer.
        serve("blind/select_info", "{\"code\":0,\"result\":{\"age_data\":[\"20-25\"],\"education_data\":[\"本科\"],"
                + "\"house_data\":[\"已购房\"],\"car_data\":[\"已购车\"],\"income_data\":[\"5000\"],\"marriage_data\":[\"未婚\"]}}");
        // An empty first page is enough, since only the request fields are checked.
        serve("blind/blind_member_list", "{\"code\":0,\"result\":{\"expiration_date\":\"2027-01-01\","
                + "\"data\":{\"total\":0,\"current_page\":1,\"data\":[]}}}");
        GoTombActivity tomb = Robolectric.buildActivity(GoTombActivity.class).setup().get();
        ((android.view.ViewGroup) tomb.findViewById(R.id.navigation_container_single)).getChildAt(0).performClick();
        request("blind/select_info");
        request("blind/blind_member_list");
        View panel = tomb.findViewById(R.id.select_ll);
        // The filter panel starts hidden and opens from the 筛选 text.
        assertEquals(View.GONE, panel.getVisibility());
        tapText(tomb.getWindow().getDecorView(), "筛选");
        waitFor(() -> texts(panel).contains("166-175"));
        tapText(panel, "166-175");
        // The request count before confirming lets the wait below catch the new member list
        // request rather than the earlier one.
        int lists = server.requests().size();
        View confirm = tomb.findViewById(R.id.btn_select);
        assertTrue(confirm.getHeight() > 0);
        confirm.performClick();
        waitFor(() -> server.requests().size() > lists);
        // request gives the latest call to the path, whose height field must be 2 for the 166-175
        // choice; confirming also hides the panel again.
        assertEquals("2", request("blind/blind_member_list").fields.get("height"));
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void tombMessagesListConversationsAndOpenChatWithPeer() throws Exception {
        MyApplication.basePreferences.saveToken("tok");
        // The saved uid 5 equals the conversation's member_id, so the peer is to_member_id 9, and
        // the list request sends 5 as member_id.
        MyApplication.basePreferences.saveUid("5");
        serve("blind/tube_list", "{\"code\":0,\"result\":{\"total\":1,\"data\":[{\"tube_id\":\"40\","
                + "\"member_id\":\"5\",\"to_member_id\":\"9\",\"to_member_nickname\":\"阿强\",\"last_msg\":\"你好\"}]}}");
        GoTombActivity tomb = Robolectric.buildActivity(GoTombActivity.class).setup().get();
        ((android.view.ViewGroup) tomb.findViewById(R.id.navigation_container_single)).getChildAt(1).performClick();
        assertEquals("5", request("blind/tube_list").fields.get("member_id"));
        waitFor(() -> texts(tomb.getWindow().getDecorView()).contains("阿强"));
        assertTrue(texts(tomb.getWindow().getDecorView()).contains("你好"));
        ((RecyclerView) tomb.findViewById(R.id.tomb_m_rec)).getChildAt(0).performClick();
        Intent chat = started(tomb);
        assertEquals(MSGListActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("9", chat.getStringExtra("id"));
        assertEquals("40", chat.getStringExtra("tube_id"));
    }

    @Test
    public void profileShowsMemberMutesAndOpensChat() throws Exception {
        MyApplication.basePreferences.saveToken("tok");
        // is_banned 0 means the peer is not muted, so the toggle reads 禁言 and tapping it sends
        // status 1.
        serve("blind/blind_member_detail", "{\"code\":0,\"result\":{\"member_id\":\"7\",\"nickname\":\"小美\","
                + "\"truename\":\"李梅\",\"wechat_code\":\"\",\"jiaoyou\":\"\",\"other\":\"\",\"is_banned\":0,"
                + "\"multiple_file\":[]}}");
        serve("blind/banned", "{\"code\":0,\"message\":\"禁言成功\"}");
        serve("blind/can_chat", "{\"code\":0,\"result\":{\"allow_chat\":true}}");
        // mid and bid go out as member_id and blind_member_id of the detail request.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent().putExtra("mid", "7").putExtra("bid", "3")).setup().get();
        ApiServer.Request detail = request("blind/blind_member_detail");
        assertEquals("7", detail.fields.get("member_id"));
        assertEquals("3", detail.fields.get("blind_member_id"));
        waitFor(() -> "小美".equals(((TextView) info.findViewById(R.id.tv_nick)).getText().toString()));
        assertEquals("禁言", ((TextView) info.findViewById(R.id.tv_msg_state)).getText().toString());
        // Both the copy button and the mute row must have height before they are tapped.
        assertTrue(info.findViewById(R.id.tv_copy).getHeight() > 0 && info.findViewById(R.id.ll_jy).getHeight() > 0);
        // The copy tap confirms with a toast even though wechat_code is empty.
        info.findViewById(R.id.tv_copy).performClick();
        waitToast("复制成功");

        // The mute request names the peer as to_member_id 7 with status 1.
        info.findViewById(R.id.ll_jy).performClick();
        ApiServer.Request mute = request("blind/banned");
        assertEquals("7", mute.fields.get("to_member_id"));
        assertEquals("1", mute.fields.get("status"));
        waitToast("禁言成功");

        // The message row asks blind/can_chat with obj_id 7; allow_chat true lets it open chat
        // titled with the nickname.
        info.findViewById(R.id.msg_ll).performClick();
        assertEquals("7", request("blind/can_chat").fields.get("obj_id"));
        Intent chat = started(info);
        assertEquals(MSGListActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("小美", chat.getStringExtra("name"));
    }

    @Test
    public void buyVipCreatesOrderForTierAndRequestsWechatPay() throws Exception {
        MyApplication.basePreferences.saveToken("tok");
        // Two tiers, id 11 at 30 and id 12 at 199.9; the first tier's content is shown under the
        // rights label after a newline.
        serve("blind/blind_grade", "{\"code\":0,\"result\":[{\"blind_member_grade_id\":\"11\",\"title\":\"月卡\","
                + "\"price\":\"30\",\"content\":\"无限聊天\"},{\"blind_member_grade_id\":\"12\",\"title\":\"年卡\","
                + "\"price\":\"199.9\",\"content\":\"全部\"}]}");
        serve("blind/blind_grade_order_add", "{\"code\":0,\"message\":\"下单成功\","
                + "\"result\":{\"price\":\"199.9\",\"order_number\":\"B100\"}}");
        VipPayActivity pay = Robolectric.buildActivity(VipPayActivity.class).setup().get();
        request("blind/blind_grade");
        waitFor(() -> texts(pay.getWindow().getDecorView()).contains("年卡"));
        assertTrue(texts(pay.getWindow().getDecorView()).contains("会员权益：\n无限聊天"));
        // No tier or pay way is chosen yet, so paying shows the pay method toast.
        pay.findViewById(R.id.tv_pay).performClick();
        assertEquals("请选择支付方式", shownToast());

        ((RecyclerView) pay.findViewById(R.id.rv)).getChildAt(1).performClick();
        // Row 1 selects tier 12 and ll_wx selects WeChat, sent as pay_method 1.
        pay.findViewById(R.id.ll_wx).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        ApiServer.Request order = request("blind/blind_grade_order_add");
        assertEquals("12", order.fields.get("blind_member_grade_id"));
        assertEquals("1", order.fields.get("pay_method"));
        // The order answer feeds wx/pay: out_trade_no is B100 and total_fee is the price in
        // hundredths, 199.9 × 100 = 19990.
        ApiServer.Request wx = request("wx/pay");
        assertEquals("B100", wx.fields.get("out_trade_no"));
        assertEquals("19990", wx.fields.get("total_fee"));
    }

    @Test
    public void vipHistoryListsPurchasesAndCurrentTier() throws Exception {
        MyApplication.basePreferences.saveToken("tok");
        // A record's pay_method 2 is shown as the Alipay label; the header joins grade_title and
        // expiration_date.
        serve("blind/blind_member_record", "{\"code\":0,\"result\":{\"grade_title\":\"年卡\",\"expiration_date\":\"2027-06-01\","
                + "\"data\":{\"total\":1,\"current_page\":1,\"data\":[{\"grade_title\":\"年卡\",\"price\":\"199\","
                + "\"pay_method\":\"2\",\"create_time\":\"2026-06-01\",\"member_date\":\"365天\"}]}}}");
        VipListActivity list = Robolectric.buildActivity(VipListActivity.class).setup().get();
        // The first load asks for page 1.
        assertEquals("1", request("blind/blind_member_record").fields.get("page"));
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("支付方式：支付宝"));
        List<String> shown = texts(list.getWindow().getDecorView());
        assertTrue(shown.contains("【年卡】到期：2027-06-01"));
        // The record price 199 is shown after the yuan sign.
        assertTrue(shown.contains("￥199"));
    }

    @Test
    public void visitorsListShowsWhoVisited() {
        MyApplication.basePreferences.saveToken("tok");
        // sex 1 and age 28 map to the labels 男生 and 28岁 checked below, with update_time shown as
        // is.
        serve("blind/visitor_list", "{\"code\":0,\"result\":{\"total\":1,\"current_page\":1,\"data\":[{\"member_id\":\"8\","
                + "\"nickname\":\"阿强\",\"sex\":1,\"age\":\"28\",\"update_time\":\"2026-12-01\"}]}}");
        VisitListActivity visits = Robolectric.buildActivity(VisitListActivity.class).setup().get();
        assertEquals("1", request("blind/visitor_list").fields.get("page"));
        waitFor(() -> texts(visits.getWindow().getDecorView()).contains("阿强"));
        List<String> shown = texts(visits.getWindow().getDecorView());
        // The shown texts serve as the failure message, so a mismatch prints what the list held.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("男生", "28岁", "2026-12-01")));
    }

    /** Taps the shown view with text, as a finger lands: on it or on the nearest parent that takes taps. */
    private static void tapText(View root, String text) {
        // find returns the first visible view whose text equals the wanted one.
        View view = find(root, text);
        // Text views inside a row often have no listener of their own, so the walk climbs parents
        // until one handles the tap.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        // Height above zero shows the target is laid out, as a real tap would need.
        assertTrue(text, view.getHeight() > 0);
        view.performClick();
        idle();
    }

    /**
     * Depth first in child order; any view that is not VISIBLE hides its whole subtree, so
     * INVISIBLE and GONE views never match.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches on the full text only; a TextView whose text merely contains the wanted string
        // is skipped.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The view at id must be an EditText or the cast fails.
     */
    private static void set(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The activity that from started last, waiting for it. */
    private static Intent started(Activity from) {
        // peek waits without consuming; getNextStartedActivity then removes the launch, so a
        // second call returns the launch after it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Polls until the latest toast equals text.
     */
    private static void waitToast(String text) {
        waitFor(() -> text.equals(shownToast()));
    }
}
