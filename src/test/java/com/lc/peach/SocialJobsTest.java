/*
 * Robolectric tests for the conversation, chat, system-message, store-article and post (moments)
 * screens. Before each test, logIn stores a token and the id 7 as uid and member id. That is why
 * requests and stubbed rows expect member_id 7, with member 9 as the other side. Tests stub
 * answers by path and build the activity with a caller's extras. They then reach list rows through
 * row(), which forces a fixed-size measure and layout until the holder exists. The checks cover
 * request fields, row texts, toasts, and the Intent of the next started activity. CONVERSATIONS
 * and POSTS are each shared by two tests.
 */
package com.lc.peach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lc.peach.activity.BBSDetailActivity;
import com.lc.peach.activity.DynamicActivity;
import com.lc.peach.activity.GoTombActivity;
import com.lc.peach.activity.MSGListActivity;
import com.lc.peach.activity.MessageActivity;
import com.lc.peach.activity.MessageContactActivity;
import com.lc.peach.activity.MyBBSListActivity;
import com.lc.peach.activity.MyOrderDetailsActivity;
import com.lc.peach.activity.OutBBSActivity;
import com.lc.peach.activity.StoreListActivity;
import com.lc.peach.eventbus.EventJY;
import com.lc.peach.fragment.MsgFragment;
import com.lc.peach.fragment.Tomb2Fragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import stubserver.ApiServer;

/** Jobs of sections 16 (messages and chat) and 17 (BBS / dynamic). */
public class SocialJobsTest extends AppTest {

    /**
     * One conversation, tube 5, from member 7 to member 9. unread_count 3 appears both at the top
     * level and inside message_data, and 3 is expected on both the row and the tab badge.
     */
    private static final String CONVERSATIONS = "{\"code\":0,\"unread_count\":3,\"result\":[{\"tube_id\":\"5\","
            + "\"member_id\":\"7\",\"to_member_id\":\"9\",\"to_member_nickname\":\"花店\",\"create_time\":\"10:00\","
            + "\"message_data\":{\"unread_count\":3,\"last_msg\":{\"message\":\"到货了\"}}}]}";

    @Before
    public void logIn() {
        // Uid and member id are both 7, matching member_id in CONVERSATIONS, so the logged-in
        // member is that conversation's own side.
        MyApplication.basePreferences.saveToken("tok");
        MyApplication.basePreferences.saveUid("7");
        MyApplication.basePreferences.saveMemberId("7");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        // Searches only the top-level fragments of the support manager, not nested child
        // fragments, and returns the first instance of cls.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        // Fails with the class name instead of returning null, so a missing page is named in the
        // failure.
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The view of row position of the RecyclerView with id under root, once it is there. */
    private static View row(View root, int id, int position) {
        RecyclerView rv = root.findViewById(id);
        waitFor(() -> {
            // Each poll forces a measure exactly 720 wide and at most 4000 tall, then a layout at
            // that size, then checks whether the position has a holder. A row lying past 4000
            // pixels would never get one.
            rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        // Looked up again because the lambda cannot hand back the holder. Callers also call row()
        // again after a change instead of keeping an old view.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for the toast text (answers are handled on the main thread after the request). */
    private static void toast(String text) {
        // Polls until the current toast equals text, so an earlier or different toast keeps the
        // wait going instead of failing at once.
        waitFor(() -> text.equals(shownToast()));
    }

    // 16. Conversations tab: list, unread badge, delete, all read, open the chat.
    @Test
    public void conversationsTabListsDeletesAndOpensChat() throws IOException {
        serve("blind/store_chat_list", CONVERSATIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.ll_single_navigation_bar)).getChildAt(3).performClick();
        // The list is asked for member 7, the id saved in logIn.
        assertEquals("7", request("blind/store_chat_list").fields.get("member_id"));
        View page = fragment(main, MsgFragment.class).getView();
        View row = row(page, R.id.rv, 0);
        assertTrue(texts(row).containsAll(Arrays.asList("花店", "到货了", "3")));
        // The activity-level badge tv_num shows the answer's unread count of 3.
        assertEquals("3", ((TextView) main.findViewById(R.id.tv_num)).getText().toString());

        row.findViewById(R.id.iv_del).performClick();
        // Deleting sends the conversation's tube_id, 5.
        assertEquals("5", request("blind/delete_tube").fields.get("tube_id"));
        page.findViewById(R.id.all_seen).performClick();
        assertNotNull(request("blind/user_store_chat_list_all_read"));

        row(page, R.id.rv, 0).performClick();
        Intent chat = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(MSGListActivity.class.getName(), chat.getComponent().getClassName());
        // The chat opens with the other member, 9 (to_member_id), as id, never the logged-in 7,
        // plus the conversation's tube 5.
        assertEquals("9", chat.getStringExtra("id"));
        assertEquals("5", chat.getStringExtra("tube_id"));
    }

    // 16. Chat: history shown, blank input ignored, message sent, muted side hides the input.
    @Test
    public void chatShowsHistorySendsAndHidesInputWhenMuted() throws IOException {
        // The history holds one message from member 9. The send answer carries tube 5 in data.
        serve("blind/mall_chat_history", "{\"code\":0,\"data\":[{\"member_id\":\"9\",\"message\":\"在吗\",\"create_time\":\"10:01\"}]}");
        serve("blind/send_message", "{\"code\":0,\"message\":\"发送成功\",\"data\":{\"tube_id\":5}}");
        // The store extra "1" must reach the send request as is_store 1.
        MSGListActivity chat = Robolectric.buildActivity(MSGListActivity.class, new Intent()
                .putExtra("id", "9").putExtra("store", "1").putExtra("tube_id", "5").putExtra("name", "花店"))
                .setup().get();
        ApiServer.Request history = request("blind/mall_chat_history");
        assertEquals("9", history.fields.get("to_member_id"));
        assertEquals("5", history.fields.get("tube_id"));
        assertTrue(texts(row(chat.getWindow().getDecorView(), R.id.rv, 0)).contains("在吗"));

        chat.findViewById(R.id.tv_send).performClick();
        // Sending with empty input comes first; idle lets any request it would start go out. The
        // later check of exactly one send_message request then proves the empty send made none.
        idle();
        EditText content = chat.findViewById(R.id.ed_content);
        content.setText("有货吗");
        chat.findViewById(R.id.tv_send).performClick();
        ApiServer.Request send = request("blind/send_message");
        assertEquals(1, server.requests().stream().filter(r -> r.path.equals("blind/send_message")).count());
        assertEquals("有货吗", send.fields.get("content"));
        assertEquals("9", send.fields.get("to_member_id"));
        assertEquals("5", send.fields.get("tube_id"));
        assertEquals("1", send.fields.get("is_store"));
        assertEquals("7", send.fields.get("member_id"));
        // The input is cleared only once the send answer is handled, hence a wait rather than a
        // direct check.
        waitFor(() -> content.getText().length() == 0);

        // The history stub is swapped for one with is_banned_bei 1. Posting an EventJY must make
        // the open chat ask again and then hide the input bar ll_msg.
        serve("blind/mall_chat_history", "{\"code\":0,\"is_banned_bei\":1,\"data\":[]}");
        EventBus.getDefault().post(new EventJY());
        waitFor(() -> chat.findViewById(R.id.ll_msg).getVisibility() == View.GONE);
    }

    // 16. Message categories: unread counts per category, a category opens the message list.
    @Test
    public void messageCategoriesShowCountsAndOpenList() throws IOException {
        // Three category counts: 2, 0, and 120. 120 is over 99 and must show as 99+, and 0 must
        // hide its badge.
        serve("message/statistics", "{\"code\":0,\"result\":{\"express\":\"2\",\"common\":\"0\",\"activity\":\"120\"}}");
        MessageContactActivity contact = Robolectric.buildActivity(MessageContactActivity.class).setup().get();
        // express maps to the jywl entry, showing 2, and activity maps to the yh entry, showing
        // 99+. The hidden badge of common is the first child of the third child of
        // message_contact_message.
        waitFor(() -> texts(contact.findViewById(R.id.message_contact_jywl)).contains("2"));
        assertTrue(texts(contact.findViewById(R.id.message_contact_yh)).contains("99+"));
        assertEquals(View.GONE, ((ViewGroup) contact.<ViewGroup>findViewById(R.id.message_contact_message).getChildAt(2)).getChildAt(0).getVisibility());
        contact.findViewById(R.id.message_contact_yh).performClick();
        MessageActivity list = next(contact, MessageActivity.class);
        // The yh entry opens the message list, which asks for type 2.
        assertEquals("2", request("message/index").fields.get("type"));
    }

    // 16. System messages: trade tab lists, a tap marks it read and opens the order; all read.
    @Test
    public void systemMessagesListReadAndRoute() throws IOException {
        // One trade message, id 31, with jump_state 0 and attach_id 88. The unread_arr count
        // type_1 of 1 feeds the tab counter order_num_1.
        serve("message/index", "{\"code\":0,\"unread_arr\":{\"type_1\":1},\"result\":{\"total\":1,\"per_page\":10,"
                + "\"current_page\":1,\"data\":[{\"message_id\":31,\"title\":\"已发货\",\"describe\":\"您的订单已发货\","
                + "\"date_time\":\"2024-05-01\",\"express_number\":\"SF1\",\"jump_state\":\"0\",\"attach_id\":\"88\"}]}}");
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class,
                new Intent().putExtra("status", "0")).setup().get();
        // The status extra "0" selects the trade messages, which are asked for as type 1.
        assertEquals("1", request("message/index").fields.get("type"));
        View row = row(activity.getWindow().getDecorView(), R.id.message_rec, 0);
        // The dashed date is expected reformatted with slashes, and the express number is expected
        // behind a fixed label.
        assertTrue(texts(row).containsAll(Arrays.asList("已发货", "您的订单已发货", "2024/05/01", "运单编号: SF1")));
        assertEquals("1", ((TextView) activity.findViewById(R.id.order_num_1)).getText().toString());

        row.performClick();
        // A tap first marks message 31 read. With jump_state 0 it then opens the order detail,
        // passing attach_id 88 as integral_order_id.
        assertEquals("31", request("message/read").fields.get("message_id"));
        Intent order = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MyOrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("88", order.getStringExtra("integral_order_id"));

        // The title's right image is the mark-all-read action.
        activity.findViewById(R.id.title_right_image).performClick();
        assertNotNull(request("message/allread"));
    }

    // 16. My customers: the store's conversations, delete reloads, a row opens the chat.
    @Test
    public void myCustomersListsAndOpensChat() throws IOException {
        serve("blind/store_chat_list", CONVERSATIONS);
        StoreListActivity activity = Robolectric.buildActivity(StoreListActivity.class).setup().get();
        request("blind/store_chat_list");
        View row = row(activity.getWindow().getDecorView(), R.id.rv, 0);
        assertTrue(texts(row).containsAll(Arrays.asList("花店", "到货了")));
        row.findViewById(R.id.iv_del).performClick();
        // Uses the same CONVERSATIONS stub as the tab, so deleting again sends tube 5.
        assertEquals("5", request("blind/delete_tube").fields.get("tube_id"));
        row.performClick();
        MSGListActivity chat = next(activity, MSGListActivity.class);
        // The opened chat at once asks for history with member 9 as to_member_id.
        assertEquals("9", request("blind/mall_chat_history").fields.get("to_member_id"));
    }
    /**
     * Two posts: 11 is the member's own (is_own 1) with 2 likes, and 12 is not the member's own.
     * Blank video strings keep both as text posts.
     */
    private static final String POSTS = "{\"code\":0,\"result\":{\"total\":2,\"current_page\":1,\"data\":["
            + "{\"moments_id\":\"11\",\"nickname\":\"小桃\",\"content\":\"周末相亲会\",\"praise_num\":2,\"is_own\":1,\"video\":\"\"},"
            + "{\"moments_id\":\"12\",\"nickname\":\"阿李\",\"content\":\"求推荐\",\"praise_num\":0,\"is_own\":0,\"video\":\"\"}]}}";

    private int count(String path) {
        // Counts recorded requests to an exact path, to prove that a call never happened or that a
        // reload added one.
        return (int) server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    // 17. Browse posts: feed, search, like, own-only delete.
    @Test
    public void feedSearchesLikesAndDeletesOwnPostsOnly() throws IOException {
        serve("blind/moments_list", POSTS);
        GoTombActivity tomb = Robolectric.buildActivity(GoTombActivity.class).setup().get();
        // The feed asks for page 1 as soon as GoTombActivity starts, before its tab is chosen.
        assertEquals("1", request("blind/moments_list").fields.get("page"));
        ViewGroup tabs = tomb.findViewById(R.id.navigation_container_single);
        tabs.getChildAt(1).performClick();
        assertTrue(texts(tabs.getChildAt(2)).contains("广场"));
        tabs.getChildAt(2).performClick();
        idle();
        // After idle, the Tomb2Fragment must be the shown page, and its rows come from the POSTS
        // answer.
        assertTrue(fragment(tomb, Tomb2Fragment.class).isVisible());
        View page = fragment(tomb, Tomb2Fragment.class).getView();
        assertTrue(texts(row(page, R.id.rv, 0)).containsAll(Arrays.asList("小桃", "周末相亲会", "2")));
        assertTrue(texts(row(page, R.id.rv, 1)).contains("阿李"));

        ((EditText) page.findViewById(R.id.ed_search)).setText("相亲");
        page.findViewById(R.id.tv_search).performClick();
        // The search sends the keyword as keywords. The wait polls until a list request carries
        // it.
        waitFor(() -> "相亲".equals(request("blind/moments_list").fields.get("keywords")));

        row(page, R.id.rv, 0).findViewById(R.id.ll_zan).performClick();
        ApiServer.Request zan = request("blind/praise");
        assertEquals("11", zan.fields.get("moments_id"));
        // Liking post 11 sends type 1 and must raise its shown count from 2 to 3. The count is
        // read from a freshly looked-up row.
        assertEquals("1", zan.fields.get("type"));
        waitFor(() -> "3".equals(((TextView) row(page, R.id.rv, 0).findViewById(R.id.tv_zan)).getText().toString()));

        row(page, R.id.rv, 1).findViewById(R.id.tv_del).performClick();
        idle();
        // The delete on post 12 (is_own 0) must send nothing. It is checked after idle, so a
        // queued request would already have gone out.
        assertEquals(0, count("blind/delete_moments"));
        // The list-request count is taken before deleting the own post 11, and must grow
        // afterwards because the feed reloads.
        int loads = count("blind/moments_list");
        row(page, R.id.rv, 0).findViewById(R.id.tv_del).performClick();
        assertEquals("11", request("blind/delete_moments").fields.get("moments_id"));
        waitFor(() -> count("blind/moments_list") > loads);
    }

    // 17. Publish: opened from the feed; text is required; images mode needs a picked image; text alone posts.
    @Test
    public void publishChecksContentAndPosts() throws IOException {
        serve("blind/create_moments", "{\"code\":0,\"message\":\"发布成功\"}");
        GoTombActivity tomb = Robolectric.buildActivity(GoTombActivity.class).setup().get();
        // Lets the feed settle so Tomb2Fragment has a view before its tv_out is tapped.
        idle();
        fragment(tomb, Tomb2Fragment.class).getView().findViewById(R.id.tv_out).performClick();
        OutBBSActivity out = next(tomb, OutBBSActivity.class);
        out.findViewById(R.id.tv_sure).performClick();
        // Confirming with no text is refused by a toast before any request.
        assertEquals("请输入发帖内容", shownToast());

        ((EditText) out.findViewById(R.id.ed_content)).setText("周末相亲会");
        out.findViewById(R.id.tv_sure).performClick();
        ApiServer.Request post = request("blind/create_moments");
        assertEquals("周末相亲会", post.fields.get("content"));
        // With no image or video picked, text alone is posted and both media fields go blank.
        assertEquals("", post.fields.get("multiple_file"));
        assertEquals("", post.fields.get("video"));
        toast("发布成功");
        // The success toast comes after the answer, and the screen then finishes itself.
        assertTrue(out.isFinishing());
    }

    // 17. Publish in images mode without a picked image.
    @Test
    public void publishInImageModeNeedsMedia() {
        OutBBSActivity out = Robolectric.buildActivity(OutBBSActivity.class).setup().get();
        // The picture grid's add cell opens a dialog, and its sex_man choice puts the screen in
        // images mode.
        row(out.getWindow().getDecorView(), R.id.pic_rv, 0).findViewById(R.id.upload_phone_nophone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sex_man).performClick();
        idle();
        ((EditText) out.findViewById(R.id.ed_content)).setText("周末相亲会");
        out.findViewById(R.id.tv_sure).performClick();
        // In images mode with nothing picked, posting text is refused by a toast and
        // create_moments is never asked.
        assertEquals("请上传视频或者图片", shownToast());
        assertEquals(0, count("blind/create_moments"));
    }

    // 17. Detail and comment: post and comments shown, empty comment refused, comment sent and reloaded.
    @Test
    public void detailShowsPostAndTakesComments() throws IOException {
        // Post 11 was written by member 8 and has one comment. A new comment must address member
        // 8, not the logged-in 7.
        serve("blind/moments_detail", "{\"code\":0,\"result\":{\"moments_id\":\"11\",\"member_id\":\"8\","
                + "\"nickname\":\"小桃\",\"content\":\"周末相亲会\",\"praise_num\":2,\"eval_num\":\"1\",\"video\":\"\","
                + "\"discuss_list\":{\"total\":1,\"current_page\":1,\"data\":[{\"nickname\":\"阿李\",\"content\":\"我报名\"}]}}}");
        serve("blind/make_discuss", "{\"code\":0,\"message\":\"评论成功\"}");
        BBSDetailActivity detail = Robolectric.buildActivity(BBSDetailActivity.class, new Intent().putExtra("id", "11")).setup().get();
        assertEquals("11", request("blind/moments_detail").fields.get("moments_id"));
        assertTrue(texts(row(detail.getWindow().getDecorView(), R.id.rv, 0)).contains("我报名"));
        List<String> shown = texts(detail.getWindow().getDecorView());
        // eval_num "1" is shown as a reply-count label.
        assertTrue(shown.containsAll(Arrays.asList("小桃", "周末相亲会", "1条回复")));

        // tv_send must have a laid-out height, so the comment bar is truly shown and not just
        // present.
        assertTrue(detail.findViewById(R.id.tv_send).getHeight() > 0);
        detail.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入评论内容", shownToast());
        // The detail load count is taken before a successful comment, which must clear the input
        // and ask for the detail again.
        int loads = count("blind/moments_detail");
        EditText input = detail.findViewById(R.id.ed_send);
        input.setText("加我一个");
        detail.findViewById(R.id.tv_send).performClick();
        ApiServer.Request eva = request("blind/make_discuss");
        assertEquals("加我一个", eva.fields.get("content"));
        assertEquals("11", eva.fields.get("moments_id"));
        assertEquals("8", eva.fields.get("to_member_id"));
        toast("评论成功");
        assertEquals("", input.getText().toString());
        waitFor(() -> count("blind/moments_detail") > loads);
    }

    // 17. My posts and the detail of a post the server sends without a "video" key: its text is shown.
    @Test
    public void myPostWithoutVideoShowsInListAndDetail() throws IOException {
        // The post object is left open so each stub can close it its own way: the list closes it
        // at once, and the detail appends discuss_list first. Neither has a video key.
        String post = "{\"moments_id\":\"11\",\"member_id\":\"7\",\"nickname\":\"小桃\",\"content\":\"周末相亲会\","
                + "\"praise_num\":2,\"eval_num\":\"0\",\"is_own\":1";
        serve("blind/moments_list", "{\"code\":0,\"result\":{\"total\":1,\"current_page\":1,\"data\":[" + post + "}]}}");
        serve("blind/moments_detail", "{\"code\":0,\"result\":" + post
                + ",\"discuss_list\":{\"total\":0,\"current_page\":1,\"data\":[]}}}");
        MyBBSListActivity mine = Robolectric.buildActivity(MyBBSListActivity.class).setup().get();
        request("blind/moments_list");
        View row = row(mine.getWindow().getDecorView(), R.id.rv, 0);
        assertTrue(texts(row).containsAll(Arrays.asList("小桃", "周末相亲会")));
        // With no video key, the row's video view is gone.
        assertEquals(View.GONE, row.findViewById(R.id.video).getVisibility());

        row.performClick();
        BBSDetailActivity detail = next(mine, BBSDetailActivity.class);
        request("blind/moments_detail");
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("小桃", "周末相亲会")));
        // Binding the post runs to its last step, which makes the video tappable.
        assertTrue(detail.findViewById(R.id.video).hasOnClickListeners());
    }

    // 17. My posts: only own posts are asked for; a post opens its detail.
    @Test
    public void myPostsListOwnAndOpenDetail() throws IOException {
        serve("blind/moments_list", POSTS);
        MyBBSListActivity mine = Robolectric.buildActivity(MyBBSListActivity.class).setup().get();
        // My posts asks the list with is_own 1.
        assertEquals("1", request("blind/moments_list").fields.get("is_own"));
        View row = row(mine.getWindow().getDecorView(), R.id.rv, 0);
        assertTrue(texts(row).contains("周末相亲会"));
        row.performClick();
        Intent detail = org.robolectric.Shadows.shadowOf(mine).getNextStartedActivity();
        assertEquals(BBSDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row opens the detail with moments_id 11 as the extra id.
        assertEquals("11", detail.getStringExtra("id"));
    }

    // 17. Store article: title and reads shown, goods entry and unread badge follow the answers.
    @Test
    public void storeArticleShowsDetail() throws IOException {
        serve("store/article_view", "{\"code\":0,\"goods_num\":2,\"result\":{\"title\":\"春季上新\",\"hits\":\"35\","
                + "\"shop\":{\"store_name\":\"桃子店\"}}}");
        serve("message/statistics", "{\"code\":0,\"result\":{\"express\":\"1\",\"common\":\"2\",\"activity\":\"0\"}}");
        DynamicActivity article = Robolectric.buildActivity(DynamicActivity.class,
                new Intent().putExtra("store_id", "3").putExtra("article_id", "21")).setup().get();
        // The store_id and article_id extras are sent unchanged.
        ApiServer.Request view = request("store/article_view");
        assertEquals("3", view.fields.get("store_id"));
        assertEquals("21", view.fields.get("article_id"));
        assertTrue(texts(row(article.getWindow().getDecorView(), R.id.dynamic_details_rec, 0))
                .containsAll(Arrays.asList("春季上新", "35人阅读", "桃子店")));
        // goods_num 2 makes the goods entry dynamic_details_rl visible.
        assertEquals(View.VISIBLE, article.findViewById(R.id.dynamic_details_rl).getVisibility());
        // 3 is the total of the statistics answer: express 1, plus common 2, plus activity 0.
        waitFor(() -> "3".equals(((TextView) article.findViewById(R.id.dynamic_message_number)).getText().toString()));
    }
}
