/*
 * Shared base for the app's screens. It binds views with ButterKnife whenever a layout is set,
 * pads title-bar placeholders by the status-bar height, and offers helpers for title-bar text, the
 * search keyword, cart counts and a VirtualLayoutManager-backed RecyclerView. The RecyclerView
 * stored by setRecyclerView or initRecyclerview is shared by the back-to-top button, the scroll
 * handler and the add-to-cart fly animation, so one of those setters must run first. The add
 * animation also needs addCar and viewGroup set beforehand. Back and destroy handling close the
 * keyboard, the popup, the loading dialog and the bindings.
 */
package com.lc.peach.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.jaeger.library.StatusBarUtil;
import com.lc.peach.MainActivity;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.LoginCarNumberPost;
import com.lc.peach.conn.NoLoginCarNumberPost;
import com.lc.peach.entity.GoodItem;
import com.lc.peach.entity.GoodListInfo;
import com.lc.peach.eventbus.MainItem;
import com.lc.peach.eventbus.UserInfo;
import com.lc.peach.recycler.item.GoodsItem;
import com.lc.peach.utils.ConverUtils;
import com.lc.peach.utils.PropertyUtils;
import com.lc.peach.view.BezierTypeEvaluator;
import com.zcx.helper.activity.AppActivity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilKeyBoard;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BaseActivity extends AppActivity {

    /**
     * Optional field whose keyboard is also closed in onBackPressed; set through setEditText.
     */
    public EditText editText;
    /**
     * Container that receives the temporary flying image in add; must be set through setViewGroup
     * before add runs.
     */
    public ViewGroup viewGroup;
    /**
     * If set and showing, dismissed by onBackPressed before the activity closes.
     */
    public PopupWindow popupWindow;
    /**
     * Cart icon used as the end point of the fly path in add, and scaled back up from 0.6 to full
     * size afterwards.
     */
    public ImageView addCar;
    /**
     * Set by setContentView(int) and released in onDestroy; stays null if that method is never
     * called.
     */
    public Unbinder unbinder;

    /***
     * 用户中心相关的标签上需要处理状态栏的高度
     **/
    private FrameLayout titleBarHigh;
    /**
     * Each placeholder has its own id, and a layout may contain any number of them; the ones not
     * found stay null and are skipped.
     */
    private FrameLayout titleBarHigh1;
    private FrameLayout titleBarHigh2;
    private FrameLayout titleBarHigh3;
    private FrameLayout titleBarHigh4;

    private FrameLayout titleBarHigh5;
    private FrameLayout titleBarHigh6;
    private FrameLayout titleBarHigh7;

    //动态创建才涉及到数据缓存问题
    public List<GoodItem> list = new ArrayList<>();
    /**
     * Both lists are emptied when setdate gets page 0 and appended to on every other page.
     */
    public List<GoodsItem> lists = new ArrayList<>();//推薦存儲

    /**
     * 查找相关的控件
     **/
    public void onRelationID() {

        // Each lookup sits in its own try, so a failure on one placeholder does not stop the rest
        // from being padded.
        try {
            titleBarHigh = findViewById(R.id.title_bar_high);
            if (titleBarHigh != null)
                ConverUtils.setStatusBarHeight(titleBarHigh, PropertyUtils.getNoticeHeight(context));
        } catch (Exception e) {
        }

        try {
            titleBarHigh1 = findViewById(R.id.title_bar_high1);
            if (titleBarHigh1 != null)
                ConverUtils.setStatusBarHeight(titleBarHigh1, PropertyUtils.getNoticeHeight(context));
        } catch (Exception e) {
        }

        try {
            titleBarHigh2 = findViewById(R.id.title_bar_high2);
            if (titleBarHigh2 != null)
                ConverUtils.setStatusBarHeight(titleBarHigh2, PropertyUtils.getNoticeHeight(context));
        } catch (Exception e) {
        }

        try {
            titleBarHigh3 = findViewById(R.id.title_bar_high3);
            if (titleBarHigh3 != null)
                ConverUtils.setStatusBarHeight(titleBarHigh3, PropertyUtils.getNoticeHeight(this));
        } catch (Exception e) {
        }

        try {
            titleBarHigh4 = findViewById(R.id.title_bar_high4);
            if (titleBarHigh4 != null)
                ConverUtils.setStatusBarHeight(titleBarHigh4, PropertyUtils.getNoticeHeight(context));
        } catch (Exception e) {
        }

        try {
            titleBarHigh5 = findViewById(R.id.title_bar_high5);
            if (titleBarHigh5 != null)
                ConverUtils.setStatusBarHeight(titleBarHigh5, PropertyUtils.getNoticeHeight(context));
        } catch (Exception e) {
        }

        try {
            titleBarHigh6 = findViewById(R.id.title_bar_high6);
            if (titleBarHigh6 != null)
                ConverUtils.setStatusBarHeight(titleBarHigh6, PropertyUtils.getNoticeHeight(context));
        } catch (Exception e) {
        }

    }

    public EditText getEditText() {
        return editText;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    /**
     * 设置购物车数量
     **/
    public void setCarNumber(TextView textView, ViewGroup viewGroup) {

        // An empty or null token selects the logged-out count request; both branches update the
        // badge the same way.
        if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
            // 处理未登录状态
            new NoLoginCarNumberPost(new AsyCallBack<NoLoginCarNumberPost.Info>() {
                @Override
                public void onSuccess(String toast, int type, NoLoginCarNumberPost.Info t) throws Exception {
                    // The badge container is hidden for a count of zero or less while the text is
                    // still set; for example, 0 hides it and 3 shows it with "3".
                    viewGroup.setVisibility(t.number > 0 ? View.VISIBLE : View.GONE);
                    textView.setText("" + t.number);
                }
            }).execute(false);

        } else {
            // 处理登录状态
            new LoginCarNumberPost(new AsyCallBack<LoginCarNumberPost.Info>() {
                @Override
                public void onSuccess(String toast, int type, LoginCarNumberPost.Info t) throws Exception {
                    viewGroup.setVisibility(t.number > 0 ? View.VISIBLE : View.GONE);
                    textView.setText("" + t.number);
                }
            }).execute(false);
        }
    }


    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // Status-bar styling is applied here once, for every screen that extends this class.
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, android.R.color.transparent), 0);

    }

    /**
     * 设置列表上需要用到的recyclerview
     **/
    private RecyclerView recyclerView;

    /**
     * Only stores the list and, when a layout is given, makes tapping it post MainItem(2) and
     * return to MainActivity; unlike initRecyclerview, it sets no layout manager or adapter.
     */
    public void setRecyclerView(RecyclerView recyclerView, RelativeLayout relativeLayout) {
        this.recyclerView = recyclerView;

        if (relativeLayout != null)
            //点击回到主界面
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new MainItem(2));
                    MyApplication.INSTANCE.retainActivity(MainActivity.class);
                }
            });

    }

    public void setAddCar(ImageView addCar) {
        this.addCar = addCar;
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Every layout set through here is bound at once and then scanned for title-bar
        // placeholders, so subclass @BindView fields are filled as soon as setContentView returns.
        unbinder = ButterKnife.bind(this);
        onRelationID();
    }

    /**
     * 初始化recyclerview
     */
    private VirtualLayoutManager virtualLayoutManager;
    private RecyclerView.RecycledViewPool viewPool;
    public DelegateAdapter adapter;

    /**
     * Must run before setList, setList2, addList, clearAdapter or notifyDate, because adapter
     * stays null until this method assigns it.
     */
    public void initRecyclerview(RecyclerView recyclerView) {

        this.recyclerView = recyclerView;
        virtualLayoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(virtualLayoutManager);
        viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Up to 10 recycled views of view type 0 are kept; other view types use the pool's default
        // limit.
        viewPool.setMaxRecycledViews(0, 10);

        adapter = new DelegateAdapter(virtualLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    public RecyclerView.RecycledViewPool getViewPool() {
        return viewPool;
    }

    /*清空adapter*/
    public void clearAdapter() {
        adapter.clear();
    }

    /**
     * Replaces every section with one adapter and jumps to the top; setList2 does the same without
     * scrolling.
     */
    public void setList(DelegateAdapter.Adapter delegateAdapterItem) {
        adapter.clear();
        adapter.addAdapter(delegateAdapterItem);
        getVirtualLayoutManager().scrollToPositionWithOffset(0, 0);
    }

    public void setList2(DelegateAdapter.Adapter delegateAdapterItem) {
        adapter.clear();
        adapter.addAdapter(delegateAdapterItem);
    }

    public void notifyDate() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends a section after the existing ones and refreshes the whole list.
     */
    public void addList(DelegateAdapter.Adapter delegateAdapterItem) {
        adapter.addAdapter(delegateAdapterItem);
        adapter.notifyDataSetChanged();
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    /**
     * 设置标题
     **/
    public void setTitleName(String name) {
        // A layout without title_name makes setText throw; the exception is caught, so screens
        // without a title bar still work.
        try {
            TextView title_name = findViewById(R.id.title_name);
            title_name.setText(name);
        } catch (Exception e) {
        }
    }

    /**
     * 右边的文字
     **/
    public void setRightName(String name) {
        try {
            TextView title_right_name = findViewById(R.id.title_right_name);
            // A null name leaves the label's text and visibility unchanged.
            if (name != null) {
                title_right_name.setText(name);
                title_right_name.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    public String getRightName() {
        // Unlike the setters, this throws if the layout has no title_right_name view.
        return ((TextView) findViewById(R.id.title_right_name)).getText().toString();
    }

    public void setRightName2(String name) {
        try {
            TextView title_right_name2 = findViewById(R.id.title_right_name2);
            if (name != null) {
                title_right_name2.setText(name);
                title_right_name2.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 右边的图片
     **/
    public void setRightImage(int image) {
        try {
            ImageView title_right_image = findViewById(R.id.title_right_image);
            title_right_image.setImageResource(image);
            title_right_image.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    public void setRight1Image(int image) {
        try {
            ImageView title_right_image = findViewById(R.id.title_right_image1);
            title_right_image.setImageResource(image);
            title_right_image.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    /**
     * 搜索的关键字
     **/

    public void setKeyword(String key) {
        try {
            EditText key_edit = findViewById(R.id.title_keyword);
            key_edit.setText(key);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the trimmed text of title_keyword, or an empty string when the view is missing.
     */
    public String getKeyword() {
        String keyw = "";
        try {
            EditText key_edit = findViewById(R.id.title_keyword);
            keyw = key_edit.getText().toString().trim();
        } catch (Exception e) {
        }
        return keyw;
    }

    //设置回到顶部按钮
    public void setLinearLayoutManager(final VirtualLayoutManager linearLayoutManager, final ImageView imageView) {
        // Uses the stored recyclerView field rather than the manager passed in, so setRecyclerView
        // or initRecyclerview must have run first.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollToPosition(0);
            }
        });
        // API 23 and newer use the View scroll-change listener, and older versions use the
        // RecyclerView scroll listener; both go to onScroll.
        if (Build.VERSION.SDK_INT >= 23)
            recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    onScroll(linearLayoutManager, imageView);
                }
            });
        else
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    onScroll(linearLayoutManager, imageView);
                }
            });
    }

    public VirtualLayoutManager getVirtualLayoutManager() {
        return virtualLayoutManager;
    }

    //获取数据
    public void setdate(GoodListInfo goodListInfo, int page) {
        // Page 0 means a fresh load, so earlier results are dropped before the new page is added.
        if (page == 0) {
            list.clear();
            lists.clear(); //推荐清除
        }
        list.addAll(goodListInfo.singlelist);
        lists.addAll(goodListInfo.list);             //推荐添加
    }


    /**
     * Records whether the show animation has run, so onScroll plays each animation once per change
     * instead of on every scroll event.
     */
    public boolean isGoTopAlive;  //回到顶部按钮是否显示

    private void onScroll(VirtualLayoutManager linearLayoutManager, ImageView imageView) {
        try {

            Log.e("onScroll: ", linearLayoutManager.findFirstVisibleItemPosition() + "xx");

            // With p as the first visible position: p 0 hides the button; p 1 changes nothing
            // unless the button is shown, in which case it slides out; p 2 or more slides it in
            // once. For example, scrolling 0 to 3 to 1 shows the button at 3 and hides it at 1.
            if (linearLayoutManager.findFirstVisibleItemPosition() > 0) {
                if (!isGoTopAlive && linearLayoutManager.findFirstVisibleItemPosition() > 1) {
                    isGoTopAlive = true;
                    Animation animation = AnimationUtils.loadAnimation(BaseActivity.this, R.anim.push_bottom_in);
                    imageView.startAnimation(animation);
                    animation.start();
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // Visibility changes when the animation starts, so the button appears
                            // as it slides in.
                            imageView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                } else if (isGoTopAlive && linearLayoutManager.findFirstVisibleItemPosition() < 2) {
                    isGoTopAlive = false;
                    Animation animation = AnimationUtils.loadAnimation(BaseActivity.this, R.anim.push_bottom_out);
                    imageView.startAnimation(animation);
                    animation.start();
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // The button becomes GONE as soon as the out animation starts.
                            imageView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                } else if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                    imageView.setVisibility(View.GONE);
                }
            } else {
                imageView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    //通用事件绑定的函数
    public void onRightItemClick(View v) {

        //子类重写这个函数
    }

    /**
     * Does nothing unless a subclass overrides it, like the other title-bar click handlers here.
     */
    public void onRight1ItemClick(View v) {

        //子类重写这个函数

    }

    public void onRightClick(View v) {

    }

    public void onRightClick2(View v) {

    }

    //搜索事件
    public void onSearchDelete(View v) {
        //子类重写这个函数
    }

    //通用事件绑定的函数
    public void onBack(View v) {
        // Goes through onBackPressed, so the title-bar back button also runs the keyboard, keyword
        // and popup cleanup below.
        onBackPressed();
    }

    //右边的菜单接口
    public void onRightMoreClick(View v) {

    }


    @Override
    public void onBackPressed() {
        // Both title_keyword steps are guarded because not every layout has that view.
        try {
            EditText text = findViewById(R.id.title_keyword);
            UtilKeyBoard.closeKeybord(text);//关闭软键盘函数；
        } catch (Exception e) {
        }

        try {
            EditText key_edit = findViewById(R.id.title_keyword);
            // The search keyword is cleared on every back press.
            key_edit.setText("");

        } catch (Exception e) {
        }

        // Hides the keyboard for the whole window, which covers fields other than title_keyword.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        if (getEditText() != null)
            UtilKeyBoard.closeKeybord(getEditText());
        if (getPopupWindow() != null) {
            if (getPopupWindow().isShowing())
                getPopupWindow().dismiss();
        }
        // Exceptions from the default back handling are caught and ignored, so they do not
        // propagate from a back press.
        try {
            super.onBackPressed();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /* 回收加载框 */
        if (MyApplication.loadingDialog != null) {
            // The loading dialog is held by MyApplication, so destroying any screen dismisses it
            // if it is still showing.
            if (MyApplication.loadingDialog.isShowing())
                MyApplication.loadingDialog.dismiss();
        }
        // unbind throws on a second call; this check only covers screens where setContentView(int)
        // never assigned the unbinder.
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    /**
     * 动画相关的
     **/

    public void add(View view, final int page) {

        // All points are window coordinates, and their y values are taken relative to
        // recyclerView's top before they are applied inside viewGroup.
        final int[] start_location = new int[2];//一个整型数组，用来存储按钮的在窗口的X、Y坐标
        final int[] end_location = new int[2];
        final int[] recyclerview_location = new int[2];

        view.getLocationInWindow(start_location);// 获取当前位置
        addCar.getLocationInWindow(end_location);
        recyclerView.getLocationInWindow(recyclerview_location);

        final PointF startP = new PointF();
        final PointF endP = new PointF();
        final PointF controlP = new PointF();

        startP.x = start_location[0];//起始点
        startP.y = start_location[1] - recyclerview_location[1];

        endP.x = end_location[0]; //结束点
        endP.y = end_location[1] - recyclerview_location[1];

        // The control point takes the end's x and the start's y, so the curve runs sideways first
        // and then bends into the cart; for example, start (100, 500) and end (600, 50) give
        // control (600, 500).
        controlP.x = endP.x;  //控制点
        controlP.y = startP.y;

        final ImageView imageView = new ImageView(this);
        // The tapped view must be an ImageView; its drawable is copied onto a new image that is
        // added to viewGroup and flown.
        imageView.setImageDrawable(((ImageView) view).getDrawable());
        viewGroup.addView(imageView);
        imageView.setVisibility(View.VISIBLE);
        imageView.setX(startP.x);
        imageView.setY(startP.y);

        //按钮动画
        ObjectAnimator xscale = new ObjectAnimator();
        // The flying copy shrinks from full size to nothing on both axes.
        xscale = ObjectAnimator.ofFloat(imageView, "scaleX", 1, 0);
        ObjectAnimator yscale = new ObjectAnimator();
        yscale = ObjectAnimator.ofFloat(imageView, "scaleY", 1, 0);

        xscale.setInterpolator(new AccelerateInterpolator());
        yscale.setInterpolator(new AccelerateInterpolator());

        //路径动画
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierTypeEvaluator(controlP), startP, endP);
        // Each frame moves the copy to the point that BezierTypeEvaluator gives for the current
        // fraction.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                imageView.setX(pointF.x);
                imageView.setY(pointF.y);
                Log.e("wangjtiao", "viewF:" + imageView.getX() + "," + imageView.getY());
            }
        });

        //购物车动画
        ObjectAnimator xscale1 = new ObjectAnimator();
        // The cart icon pops from 0.6 back to full size once the copy arrives.
        xscale1 = ObjectAnimator.ofFloat(addCar, "scaleX", 0.6f, 1);
        ObjectAnimator yscale1 = new ObjectAnimator();
        yscale1 = ObjectAnimator.ofFloat(addCar, "scaleY", 0.6f, 1);

        xscale1.setInterpolator(new AccelerateInterpolator());
        yscale1.setInterpolator(new AccelerateInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        // The cart pulse plays only after the path and both shrinks. Those three are ordered only
        // before the pulse, so they run together. Every child gets the set's 800 ms, so the whole
        // sequence lasts about 1600 ms.
        animatorSet.play(xscale1).with(yscale1).after(valueAnimator).after(xscale).after(yscale);
        animatorSet.setDuration(800);
        animatorSet.start();
        // The flying copy is removed from viewGroup when the path ends, so the cart pulse that
        // follows plays without it.
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                viewGroup.removeView(imageView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Posts a UserInfo event that carries the given state and the currently stored token to
     * EventBus subscribers.
     */
    public void setBroad(int type) {
        UserInfo userInfo = new UserInfo();
        userInfo.state = type;
        userInfo.token = MyApplication.basePreferences.getToken();
        EventBus.getDefault().post(userInfo);
    }


    /**
     * Reads the internal status_bar_height dimension id by reflection and returns its size in
     * pixels, or 0 if any step fails.
     */
    private int getStateBarHeight() {
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            return getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
            return 0;
        }
    }
}
