/*
 * Base activity that, in onCreate, turns on notch rendering, applies window flags chosen by
 * overridable hooks, then installs the root view that the subclass builds. needFullScreen,
 * needShowStatusBar and needShowNavigationBar only feed applyConfig. The final helpers change full
 * screen, status bar and navigation bar at runtime through ScreenUtils and BarUtils.
 */
package com.ma.base.core;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.ma.base.notch.NotchUtil;

/**
 * 初始基类处理
 */
public abstract class BaseActivity extends AppCompatActivity {

  /**
   * Per-subclass log tag, e.g. "TAG_MainActivity" for a subclass named MainActivity.
   */
  public String TAG = "TAG_" + getClass().getSimpleName();


  /**
   * Read twice by applyConfig: once for the window FLAG_FULLSCREEN and once to pick the system UI
   * layout flag.
   */
  protected boolean needFullScreen() {
    return true;
  }

  protected boolean needShowNavigationBar() {
    return true;
  }

  protected boolean needShowStatusBar() {
    return true;
  }

  /**
   * Final and always true, so onCreate enables notch rendering for every subclass.
   */
  protected final boolean needNotchScreen() {
    return true;
  }

  /**
   * Returns early when there is no window. The status bar step runs after the full screen step, so
   * needShowStatusBar alone decides the final FLAG_FULLSCREEN state.
   */
  protected void applyConfig() {
    Window window = getWindow();
    if (window == null) return;
    //全屏（1.全屏显示时应将状态栏隐藏,2.非全屏显示时应将状态栏显示）
    boolean needFullScreen = needFullScreen();
    if (needFullScreen)
      window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    else window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

    //设置状态栏是否显示或隐藏状态
    boolean showStatusBar = needShowStatusBar();
    if (showStatusBar) window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    else window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

    //隐藏底通航栏
    int uiOptions = 0;
    // With the defaults (full screen, status bar shown) this yields
    // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, drawing content behind a visible status bar; hiding the
    // status bar gives SYSTEM_UI_FLAG_FULLSCREEN; non full screen gives 0.
    uiOptions = needFullScreen()
        ? (!needShowStatusBar() ? View.SYSTEM_UI_FLAG_FULLSCREEN : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        : 0;
    // Sticky immersive lets a swipe reveal the bars briefly before they hide again.
    if (!needShowNavigationBar()) {
      uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
          | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
          | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
          | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
    }
    // The same flags go to the decor view and to the window attributes.
    window.getDecorView().setSystemUiVisibility(uiOptions);
    final Window window1 = getWindow();
    WindowManager.LayoutParams params = window1.getAttributes();
    params.systemUiVisibility = uiOptions;
    window1.setAttributes(params);
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Notch and window flags are set before setContentView so the first layout already uses them.
    if (needNotchScreen()) NotchUtil.enableNotchScreen(this);
    applyConfig();

    // buildContentView is called once here and its result becomes the root view.
    setContentView(buildContentView());

  }


  /** 全屏 */
  protected final void enableFullScreen() {
    ScreenUtils.setFullScreen(this);
  }

  /** 非全屏 */
  protected final void disableFullScreen() {
    ScreenUtils.setNonFullScreen(this);
  }


  /** 构造界面元素 */
  protected abstract ViewGroup buildContentView();

  /**
   * 是否是全屏显示
   *
   * @return True if fullscreen, false otherwise.
   */
  protected final boolean isFullscreen() {
    return ScreenUtils.isFullScreen(this);
  }

  /** 显示状态栏 */
  protected final void showStatusBar() {
    BarUtils.setStatusBarVisibility(this, true);
  }

  /** 隐藏状态栏 */
  protected final void hideStatusBar() {
    BarUtils.setStatusBarVisibility(this, false);
  }

  /**
   * 是否含底部导航栏
   *
   * @return True if a navigation bar exists, false otherwise.
   */
  public final boolean hasNavBar() {
    // A navigation bar height above zero is taken to mean the device has one.
    return BarUtils.getNavBarHeight() > 0;
  }

  /** 打开底部导航栏 */
  public final void showNavigationBar() {
    // Does nothing when the device has no navigation bar or it is already visible.
    final boolean hasNavBar = this.hasNavBar();
    if (!hasNavBar) return;
    boolean navBarVisible = BarUtils.isNavBarVisible(this);
    if (!navBarVisible) BarUtils.setNavBarVisibility(this, true);
  }

  /** 隐藏底部导航栏 */
  public final void hideNavigationBar() {
    final boolean hasNavBar = this.hasNavBar();
    if (!hasNavBar) return;
    boolean navBarVisible = BarUtils.isNavBarVisible(this);
    if (navBarVisible) BarUtils.setNavBarVisibility(this, false);
  }
}
