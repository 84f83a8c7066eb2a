/*
 * Puts a business's promotion products and job hunters' sign-ups straight into the fake backend's
 * store, then checks the business-side status, applicant, edit and settlement screens against it.
 * Rows are built by row and jobHunter under the store's lock. The status screen is opened through
 * status, which waits for the expected label, and settleDialog chains status, the settle list and
 * the row's 结算 button. The click, next, withText, payPassword and wallet helpers come from
 * ProductTest, which also supplies the signed-in business. After each flow, the tests read the
 * stored products, settle orders and wallets back to check what the app sent.
 */
package com.norrolix.jianyouquan.product;

import static com.norrolix.jianyouquan.product.ProductTest.business;
import static com.norrolix.jianyouquan.product.ProductTest.click;
import static com.norrolix.jianyouquan.product.ProductTest.next;
import static com.norrolix.jianyouquan.product.ProductTest.payPassword;
import static com.norrolix.jianyouquan.product.ProductTest.wallet;
import static com.norrolix.jianyouquan.product.ProductTest.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norrolix.jianyouquan.AppTest;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.interviewer.MainInterViewerActivity;
import com.norrolix.jianyouquan.interviewer.jobstatus.extension.CashiExtensionSettleStatusActivity;
import com.norrolix.jianyouquan.interviewer.jobstatus.extension.ExtensionSettleStatusSuccessActivity;
import com.norrolix.jianyouquan.interviewer.jobstatus.extension.JobExtensionSettleListActivity;
import com.norrolix.jianyouquan.interviewer.jobstatus.extension.JobExtensionStatusActivity;
import com.norrolix.jianyouquan.interviewer.jobstatus.extension.SignUpListExtensionActivity;
import com.norrolix.jianyouquan.interviewer.publish.extension.PublishExtenSionProductActivity;
import com.norrolix.jianyouquan.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import server.User;

/** A business follows its promotion orders, sees who signed up, settles and closes. */
public class ProductOrdersTest extends AppTest {

    /** A product of the business in a status, as saveProduct, payment and the platform's review leave it. */
    static String row(User busi, int status, String name) {
        // The lock on the store object is held while the row is built and inserted, so a reader
        // that also takes the lock never sees it half written.
        synchronized (backend.store()) {
            Store s = backend.store();
            JsonObject p = new JsonObject();
            // The product id comes from the store's own sequence, and the row's productId field
            // holds the same value as its table key.
            String id = s.nextId();
            p.addProperty("productId", id);
            p.addProperty("busiUserId", busi.id);
            // The tests show which status code gives which label: 3 shows 推广中, 1 审核中 and 2 未通过.
            p.addProperty("orderStatus", status);
            p.addProperty("promoteName", name);
            p.addProperty("productTypeName", "地推拉新");
            p.addProperty("productType", 0);
            p.addProperty("promoteWay", 1);
            p.addProperty("settleAccountsWay", 1);
            p.addProperty("settleSalary", "5");
            p.addProperty("ifProvideTrain", 1);
            p.addProperty("promoteAddress", "全国");
            // The order price of 10.0 is the promotion fee that ProductTest sees paid from the
            // wallet.
            p.addProperty("orderPrice", 10.0);
            p.addProperty("productPrice", 0.0);
            p.addProperty("productViews", "0");
            s.table("products").put(id, p);
            return id;
        }
    }

    /** A job hunter's sign-up, and with settle its settle order, as the job hunter's side stores them. */
    static User jobHunter(String mobile, String productId, boolean settle) {
        synchronized (backend.store()) {
            Store s = backend.store();
            // Each call adds a new user, so every mobile passed in must differ from the others in
            // the test.
            User u = s.addUser(mobile, "abc123");
            // 张三 is the text the applicant and settle lists are searched for later.
            u.fullName = "张三";
            u.sex = "1";
            JsonObject e = new JsonObject();
            String enrollId = s.nextId();
            e.addProperty("enrollId", enrollId);
            e.addProperty("ordiUserId", u.id);
            e.addProperty("productId", productId);
            e.addProperty("ppStatus", "1");
            // The enrolment links the user to the product; one such row makes the status screen's
            // enrolled count read 1.
            s.table("promoteEnrolls").put(enrollId, e);
            if (settle) {
                JsonObject o = new JsonObject();
                String settleId = s.nextId();
                o.addProperty("settleId", settleId);
                o.addProperty("enrollId", enrollId);
                o.addProperty("productId", productId);
                o.addProperty("ordiUserId", u.id);
                // A settle order starts waiting (status 0) with an amount of 0; settling sets the
                // status to 1 and fills in the remark.
                o.addProperty("settleStatus", 0);
                o.addProperty("sqSettleMoney", 0);
                o.addProperty("remark", "");
                o.addProperty("sqSettleTime", "2025-01-05 10:00:00");
                s.table("settleOrders").put(settleId, o);
            }
            return u;
        }
    }

    /**
     * Returns the first settle order found for the product, or null if there is none. With one
     * order per product in these tests, the result is unambiguous.
     */
    static JsonObject order(String productId) {
        synchronized (backend.store()) {
            for (JsonObject o : backend.store().table("settleOrders").values()) {
                if (o.get("productId").getAsString().equals(productId)) {
                    return o;
                }
            }
            return null;
        }
    }

    /**
     * Builds the product's status screen and waits until its status label reads the given text,
     * which only happens once the product has been fetched.
     */
    static JobExtensionStatusActivity status(String productId, String shown) {
        JobExtensionStatusActivity a = Robolectric.buildActivity(JobExtensionStatusActivity.class,
                new Intent().putExtra("productId", productId)).setup().get();
        TextView status = a.findViewById(R.id.tv_status);
        waitUntil(() -> status.getText().toString().equals(shown));
        return a;
    }

    @Test
    public void manageOrdersAndApplicants() {
        // A verified business (businessRole 1) with an empty wallet.
        User busi = business("13800000020", "1", 0);
        String promoting = row(busi, 3, "扫码拉新");
        String inReview = row(busi, 1, "审核推广");
        jobHunter("13800000021", promoting, false);

        JobExtensionStatusActivity a = status(promoting, "推广中");
        // One promoteEnrolls row for the product gives an enrolled count of 1.
        assertEquals("1", ((TextView) a.findViewById(R.id.tv_yet_enroll_num)).getText().toString());
        click(a.findViewById(R.id.rl_enroll));
        SignUpListExtensionActivity list = next(a, SignUpListExtensionActivity.class);
        waitUntil(() -> withText(list.getWindow().getDecorView(), "张三") != null);

        JobExtensionStatusActivity c = status(inReview, "审核中");
        // Closing a product that is in review goes through a confirm dialog, then returns to the
        // main screen and leaves orderStatus 4.
        click(c.findViewById(R.id.tv_commit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        ProductTest.started(c, MainInterViewerActivity.class);
        assertEquals(4, ProductTest.product(inReview).get("orderStatus").getAsInt());
    }

    /** A refused product promoted in one city, edited through 立刻修改 and sent unchanged, keeps its city, way and place. */
    @Test
    public void unchangedCityProductEditIsAccepted() {
        User busi = business("13800000050", "1", 0);
        // Status 2 is a refused product; the fields set below are what the edit form reads back.
        String id = row(busi, 2, "郑州扫码拉新");
        JsonObject p = ProductTest.product(id);
        synchronized (backend.store()) {
            p.addProperty("orderAuditFailureCause", "图片不清晰");
            p.addProperty("contactMobile", "13900000000");
            p.addProperty("mainBusiness", "本地生活服务");
            p.addProperty("productDetails", "邀请新用户注册");
            p.addProperty("promoteAddress", "郑州");
            p.addProperty("addressLat", "34.7466");
            p.addProperty("addressLng", "113.6253");
            // A stored promoteWay of 0 is shown on the form as the 不限 box, which the assertion
            // below checks through the drawable's resource id.
            p.addProperty("promoteWay", 0);
        }
        JobExtensionStatusActivity a = status(id, "未通过");
        click(a.findViewById(R.id.tv_unexaming_reasion));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos)); // 立刻修改
        PublishExtenSionProductActivity form = next(a, PublishExtenSionProductActivity.class);
        assertEquals(R.mipmap.ic_checkvbox_checked, shadowOf(
                ((ImageView) form.findViewById(R.id.iv_promoteWay_3)).getDrawable()).getCreatedFromResId()); // 不限
        // The form is sent without changes, so the stored place, coordinates and way must come
        // back exactly as seeded.
        click(form.findViewById(R.id.tv_commit));
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        ProductTest.started(form, MainInterViewerActivity.class);

        JsonObject edited = ProductTest.product(id);
        // A sent edit puts the product back into review, status 1.
        assertEquals(1, edited.get("orderStatus").getAsInt());
        assertEquals("郑州", edited.get("promoteAddress").getAsString());
        assertEquals(0, edited.get("promoteWay").getAsInt());
        assertEquals("34.7466", edited.get("addressLat").getAsString());
        assertEquals("113.6253", edited.get("addressLng").getAsString());
    }

    /** Opens the settle dialog of the first waiting settle order from the product's status screen; returns the list. */
    static Activity settleDialog(String productId) {
        JobExtensionStatusActivity a = status(productId, "推广中");
        // The first settlement entry opens the list of settle orders still waiting.
        click(a.findViewById(R.id.ll_settlement_1));
        Activity list = next(a, JobExtensionSettleListActivity.class);
        waitUntil(() -> withText(list.getWindow().getDecorView(), "张三") != null);
        // The 结算 button is searched for only inside the row holding 张三, so the button of another
        // applicant's row cannot match.
        click(withText((View) withText(list.getWindow().getDecorView(), "张三").getParent(), "结算"));
        return list;
    }

    @Test
    public void settleOrderFromWallet() throws Exception {
        // The business's wallet holds 50, enough for the 8 settled below.
        User busi = business("13800000030", "1", 50);
        SpUtils.setValue(RuntimeEnvironment.getApplication(), "payPasswordBusiness", "1"); // as the main screen stores it
        String id = row(busi, 3, "扫码拉新");
        User hunter = jobHunter("13800000031", id, true);

        Activity list = settleDialog(id);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_amount)).setText(".");
        click(dialog.findViewById(R.id.tv_commit));
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_amount)).setText("8");
        ((EditText) dialog.findViewById(R.id.et_reason)).setText("完成3单");
        click(dialog.findViewById(R.id.tv_commit));
        CashiExtensionSettleStatusActivity cashier = next(list, CashiExtensionSettleStatusActivity.class);
        // The wallet row is clicked only after the cashier has enabled it.
        waitUntil(() -> cashier.findViewById(R.id.rl_wallet).isEnabled());
        click(cashier.findViewById(R.id.rl_wallet));
        click(cashier.findViewById(R.id.tv_confirm));
        payPassword("123456");
        ExtensionSettleStatusSuccessActivity done = next(cashier, ExtensionSettleStatusSuccessActivity.class);
        assertEquals("已结算8元", ((TextView) done.findViewById(R.id.tv_success_bond)).getText().toString());
        screenshot(done, "product-settled");

        // The business's wallet (role 3) drops from 50 by the 8 settled, to 42, and the job
        // hunter's wallet (role 1) rises from 0 to 8.
        assertEquals(42.0, wallet(busi, 3), 0.001);
        assertEquals(8.0, wallet(hunter, 1), 0.001);
        JsonObject order = order(id);
        assertEquals(1, order.get("settleStatus").getAsInt());
        assertEquals("完成3单", order.get("remark").getAsString());

        JobExtensionStatusActivity again = status(id, "推广中");
        // The second settlement entry lists the settled orders; the settled row is found by its
        // remark.
        click(again.findViewById(R.id.ll_settlement_2));
        Activity settled = next(again, JobExtensionSettleListActivity.class);
        waitUntil(() -> withText(settled.getWindow().getDecorView(), "完成3单") != null); // the 已结算 tab's row
    }

    /** A zero settle amount is refused with the dialog's message, and the order is not changed. */
    @Test
    public void zeroSettleAmountIsRefused() {
        User busi = business("13800000040", "1", 50);
        String id = row(busi, 3, "扫码拉新");
        jobHunter("13800000041", id, true);
        settleDialog(id);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_amount)).setText("0");
        click(dialog.findViewById(R.id.tv_commit));
        // Zero is refused with the same message as a malformed amount.
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        // The stored amount still reads 0, as jobHunter seeded it, so the refused amount was never
        // sent.
        assertEquals("0", order(id).get("sqSettleMoney").getAsString());
    }
}
