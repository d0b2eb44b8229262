/*
 * Drives the address list, the add and edit forms, the region picker dialog and the map keyword
 * search under Robolectric, against a stub API server. Before each test, isolate() resets the
 * static ButterKnife tap guard and the default EventBus, so events and taps from earlier tests do
 * not reach this one. Tests queue canned answers with serve(), tap views or dialog buttons, and
 * check the recorded request fields, toasts and rows shown. The map pick is simulated by posting
 * an Address on the default bus, and the region dialog is walked level by level by
 * pickFirstRegion().
 */
package com.lc.peach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.peach.activity.AddAddressActivity;
import com.lc.peach.activity.AddressActivity;
import com.lc.peach.activity.EditAddressActivity;
import com.lc.peach.activity.SearchAddressActivity;
import com.lc.peach.entity.Address;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Section 9 of the jobs: the address list and picking, adding, editing and deleting, the map search. */
public class AddressJobsTest extends AppTest {

    /**
     * A single-page answer with one address whose id is "5". loadingMoreShowsTheNextPage rewrites
     * its per_page and total so that the same answer becomes page one of two.
     */
    private static final String LIST = "{\"code\":0,\"result\":{\"current_page\":1,\"per_page\":10,\"total\":1,"
            + "\"data\":[{\"member_address_id\":\"5\",\"name\":\"张三\",\"phone\":\"13800138000\",\"is_default\":\"1\","
            + "\"province\":\"北京市\",\"city\":\"北京市\",\"area\":\"东城区\",\"street\":\"\",\"address\":\"1号楼\"}]}}";

    @org.junit.Before
    public void clean() throws Exception {
        // Runs before every test so that each one starts with the tap guard open and a fresh
        // default bus.
        isolate();
    }

    /**
     * Undoes what earlier tests leave in static state that Robolectric does not reset: ButterKnife's
     * click guard re-enables itself through the main looper, which is emptied between tests, and
     * the screens of earlier tests, never destroyed, stay subscribed to the default EventBus.
     */
    static void isolate() throws Exception {
        // Setting this static field to true re-opens ButterKnife's click guard.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Clearing defaultInstance makes the next EventBus.getDefault() create a new bus. Screens
        // from earlier tests stay subscribed to the old bus and no longer receive events posted in
        // this test.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // idle() lets the dialog's tap take effect and re-opens the tap guard for the next click.
        idle();
    }

    /** Taps the first row of the shown level of the region dialog, level after level. */
    private static void pickFirstRegion() {
        // Works on the latest dialog, so the region picker must be the last dialog opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] lists = {R.id.good_fright_provincelist, R.id.good_fright_citylist, R.id.good_fright_arealist,
                R.id.good_fright_streetlist};
        for (int id : lists) {
            RecyclerView list = dialog.findViewById(id);
            // The dialog's lists are not laid out under Robolectric, so each one is measured and
            // laid out at 720x1280 first. Without this, getChildAt(0) would have no row to tap.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1280);
            list.getChildAt(0).performClick();
            // idle() after each tap lets the next level's list fill before the loop lays it out.
            // There are four levels: province, city, area and street.
            idle();
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void listShowsAddressesAndPicksOneOrDeletesOnLongPress() throws Exception {
        serve("address/index", LIST);
        serve("address/delete", "{\"code\":0,\"message\":\"删除成功\"}");
        // A one-element array, because the lambda can only capture an effectively final variable;
        // the callback writes into slot 0.
        Address[] picked = new Address[1];
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the list in pick mode from a plain activity, passing a callback that records the
        // picked address.
        AddressActivity.StartActivity(opener, true, address -> picked[0] = address);
        AddressActivity list = next(opener, AddressActivity.class);
        request("address/index");
        RecyclerView rec = list.findViewById(R.id.address_rec);
        waitFor(() -> rec.getChildCount() > 0);
        View row = rec.getChildAt(0);
        // The row shows the phone with its middle four digits masked.
        assertTrue(texts(row).containsAll(java.util.Arrays.asList("张三", "138****8000")));
        assertTrue(texts(row).toString().contains("东城区"));

        // Records the request count first, so the wait below can tell that the delete was followed
        // by at least one more request.
        int before = server.requests().size();
        row.findViewById(R.id.address_item_itemview).performLongClick();
        click(ShadowDialog.getLatestDialog(), R.id.affirm2_confirm);
        assertEquals("5", request("address/delete").fields.get("member_address_id"));
        waitFor(() -> "删除成功".equals(shownToast()));
        // More than before + 1 means the delete and at least one later request have both been
        // recorded. The row read next comes after that.
        waitFor(() -> server.requests().size() > before + 1);

        row = rec.getChildAt(0);
        row.findViewById(R.id.address_item_itemview).performClick();
        // Tapping a row in pick mode passes its address to the callback and finishes the list.
        assertEquals("5", picked[0].member_address_id);
        waitFor(list::isFinishing);
    }

    @Test
    public void loadingMoreShowsTheNextPage() throws Exception {
        // With per_page 1 and total 2, the first answer leaves a second page to load.
        serve("address/index", LIST.replace("\"per_page\":10,\"total\":1", "\"per_page\":1,\"total\":2"));
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class).setup().get();
        // The screen sends address/index twice on opening, and the test waits for both before
        // taking one with request().
        waitFor(() -> server.requests().stream().filter(r -> r.path.equals("address/index")).count() == 2);
        request("address/index");
        RecyclerView rec = list.findViewById(R.id.address_rec);
        waitFor(() -> rec.getChildCount() == 1);
        serve("address/index", "{\"code\":0,\"result\":{\"current_page\":2,\"per_page\":1,\"total\":2,"
                + "\"data\":[{\"member_address_id\":\"6\",\"name\":\"李四\",\"phone\":\"13900139000\",\"is_default\":\"0\","
                + "\"province\":\"北京市\",\"city\":\"北京市\",\"area\":\"西城区\",\"street\":\"\",\"address\":\"2号楼\"}]}}");
        pullUp(list.findViewById(R.id.address_refreshLayout));
        // The pull-up sends address/index again with page "2", and its row is added after the
        // first rather than replacing it.
        waitFor(() -> server.requests().stream().anyMatch(r -> r.path.equals("address/index") && "2".equals(r.fields.get("page"))));
        waitFor(() -> rec.getChildCount() == 2);
        assertTrue(texts(rec.getChildAt(1)).contains("李四"));
    }

    @Test
    public void addSendsTheFormAndCloses() throws Exception {
        serve("address/create", "{\"code\":0,\"message\":\"添加成功\"}");
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        type(add, R.id.add_ll_name, "李四");
        type(add, R.id.add_ll_phone, "13900139000");
        add.findViewById(R.id.add_ll_area).performClick();
        pickFirstRegion();
        type(add, R.id.addadd_ll_mph, "3单元");
        Address place = new Address();
        place.location_address = "样例大厦";
        place.lat = 39.9;
        place.lng = 116.4;
        // Posting an Address on the default bus stands for the map pick, and it supplies
        // location_address, lat and lng to the form.
        org.greenrobot.eventbus.EventBus.getDefault().post(place);
        add.findViewById(R.id.addadd_tv_add).performClick();

        Map<String, String> sent = request("address/create").fields;
        assertEquals("李四", sent.get("name"));
        assertEquals("13900139000", sent.get("phone"));
        assertFalse(sent.get("province").isEmpty());
        assertFalse(sent.get("area").isEmpty());
        // The first region picked leaves street empty, and is_default is "0" because the default
        // box is never ticked.
        assertEquals("", sent.get("street"));
        assertEquals("3单元", sent.get("address"));
        assertEquals("样例大厦", sent.get("location_address"));
        assertEquals("39.9", sent.get("lat"));
        assertEquals("116.4", sent.get("lng"));
        assertEquals("0", sent.get("is_default"));
        waitFor(() -> "添加成功".equals(shownToast()));
        waitFor(add::isFinishing);
    }

    @Test
    public void addChecksEachFieldInTurn() {
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        View submit = add.findViewById(R.id.addadd_tv_add);
        submit.performClick();
        idle();
        // The form is checked in a fixed order: name, phone (7 digits are refused), region, and
        // then the detailed address. Tapping the detail row before a region is picked is refused
        // on its own.
        assertEquals("请输入姓名", shownToast());
        type(add, R.id.add_ll_name, "李四");
        type(add, R.id.add_ll_phone, "1390013");
        submit.performClick();
        idle();
        assertEquals("请输入正确的手机号", shownToast());
        type(add, R.id.add_ll_phone, "13900139000");
        submit.performClick();
        idle();
        assertEquals("请选择所在地区", shownToast());
        add.findViewById(R.id.add_ll_xxdz).performClick();
        assertEquals("请先选择所在地区", shownToast());
        add.findViewById(R.id.add_ll_area).performClick();
        pickFirstRegion();
        submit.performClick();
        idle();
        assertEquals("请输入详细地址", shownToast());
        idle();
        // The extra idle() lets any queued work run before the check that address/create was never
        // sent.
        assertTrue(server.requests().stream().noneMatch(r -> r.path.equals("address/create")));
    }

    private static Address address() {
        // Builds an address with id "5" marked as default and no coordinates, which the edit
        // screen reads from its "address" extra.
        Address address = new Address();
        address.member_address_id = "5";
        address.name = "张三";
        address.phone = "13800138000";
        address.province = "北京市";
        address.city = "北京市";
        address.area = "东城区";
        address.street = "";
        address.address = "1号楼";
        address.location_address = "样例大厦";
        address.is_default = "1";
        return address;
    }

    @Test
    public void editSendsChangesAndDeleteAsksFirst() throws Exception {
        serve("address/update", "{\"code\":0,\"message\":\"修改成功\"}");
        serve("address/delete", "{\"code\":0,\"message\":\"删除成功\"}");
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(),
                EditAddressActivity.class).putExtra("address", address());
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, intent).setup().get();
        assertEquals("张三", ((EditText) edit.findViewById(R.id.editadd_ll_name)).getText().toString());
        type(edit, R.id.editadd_ll_name, "张三丰");
        edit.findViewById(R.id.editadd_tv_add).performClick();
        // Fields that were not edited, such as area, location_address and is_default, are sent
        // back as they came in the extra.
        Map<String, String> sent = request("address/update").fields;
        assertEquals("5", sent.get("member_address_id"));
        assertEquals("张三丰", sent.get("name"));
        assertEquals("东城区", sent.get("area"));
        assertEquals("样例大厦", sent.get("location_address"));
        assertEquals("1", sent.get("is_default"));
        waitFor(edit::isFinishing);

        // A second screen built from the same intent, with the map detail cleared, so the edit is
        // refused with "请选择详细地址".
        edit = Robolectric.buildActivity(EditAddressActivity.class, intent).setup().get();
        ((android.widget.TextView) edit.findViewById(R.id.editadd_tv_xxdz)).setText("");
        edit.findViewById(R.id.editadd_tv_add).performClick();
        assertEquals("请选择详细地址", shownToast());

        // The title button opens the delete dialog, and only its delete button sends
        // address/delete.
        edit.findViewById(R.id.title_right_name).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.delete_address_delete);
        assertEquals("5", request("address/delete").fields.get("member_address_id"));
        waitFor(edit::isFinishing);
    }

    @Test
    public void mapSearchNeedsAKeywordAndSendsNothingWithoutPlaces() {
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(),
                SearchAddressActivity.class).putExtra("address", "北京市 北京市 东城区 ").putExtra("details_address", "");
        SearchAddressActivity search = Robolectric.buildActivity(SearchAddressActivity.class, intent).setup().get();
        idle();
        EditText keyword = search.findViewById(R.id.title_keyword);
        // The keyword box starts with the "address" extra, compared here after trimming.
        assertEquals("北京市 北京市 东城区", keyword.getText().toString().trim());
        // A keyword of only spaces counts as empty and is refused.
        keyword.setText("  ");
        search.findViewById(R.id.title_right_name).performClick();
        assertEquals("请输入地址", shownToast());

        Picked listener = new Picked();
        org.greenrobot.eventbus.EventBus.getDefault().register(listener);
        keyword.setText("样例大厦");
        search.findViewById(R.id.title_right_name).performClick();
        idle();
        search.findViewById(R.id.address_search_confirm).performClick();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(listener);
        // After the search and the confirm tap, no Address has been posted and the screen is still
        // open.
        assertNull(listener.address);
        assertFalse(search.isFinishing());
    }

    /**
     * Keeps the last Address posted on the bus while registered; it stays null if none arrives.
     */
    public static class Picked {
        Address address;

        @org.greenrobot.eventbus.Subscribe
        public void on(Address address) {
            this.address = address;
        }
    }
}
