/*
 * Turns a layout resource id plus an inflated root view into the matching ViewDataBinding object,
 * and turns a root view's tag string back into a layout resource id. A getDataBinder call maps the
 * resource id through layoutIds to a small case number, checks the root view's tag against the
 * single tag string accepted for that layout, and only then builds the binding class picked by the
 * switch. getLayoutId goes the other way, looking the tag up in the LayoutTags table. The
 * layoutIds table, the switch cases and the LayoutTags table list the same 29 layouts and have to
 * be kept in step. collectDependencies adds the data binding library's base-adapter mapper as the
 * one dependency.
 */
package com.altavo.xmjsqrj;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altavo.bjjsqrj.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.AboutUsBindingImpl;
import app.binding.AppItemBindingImpl;
import app.binding.BindAccountBindingImpl;
import app.binding.BindEmailBindingImpl;
import app.binding.ActivityLaunchBinding;
import app.binding.ActivityLinelistBinding;
import app.binding.ActivityLoginBinding;
import app.binding.ActivityLogoutBinding;
import app.binding.ActivityMainBinding;
import app.binding.ListBindingImpl;
import app.binding.ForgotPasswordBindingImpl;
import app.binding.ActivityRegisterBindingImpl;
import app.binding.ActivityRegisteredBinding;
import app.binding.ActivityWebBindingImpl;
import app.binding.VersionUpdateBindingImpl;
import app.binding.DialogCloseBindingImpl;
import app.binding.DialogModeBindingImpl;
import app.binding.DialogPrivacyBinding;
import app.binding.DialogSwitchLineBinding;
import app.binding.DialogVipBinding;
import app.binding.FragmentBuyBinding;
import app.binding.SpeedBindingImpl;
import app.binding.ProfileBindingImpl;
import app.binding.LineItemBindingImpl;
import app.binding.OrderItemBindingImpl;
import app.binding.ItemSmartBinding;
import app.binding.IconNameBindingImpl;
import app.binding.TitleBarBindingImpl;
import app.binding.SmartListBindingImpl;

/**
 * Holds no instance state: both lookup tables are static and are filled once, layoutIds when this
 * class is initialised and tagToLayoutId when the nested LayoutTags class is.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Case numbers run 1 to 29 and must stay distinct and above zero, because SparseIntArray.get
   * returns 0 for a missing key, so 0 is the only value that means a layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYABOUTINFO = 1;

  private static final int LAYOUT_ACTIVITYAPPLIST = 2;

  private static final int LAYOUT_ACTIVITYBINDACCOUNT = 3;

  private static final int LAYOUT_ACTIVITYLAUNCH = 4;

  private static final int LAYOUT_ACTIVITYLINELIST = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYLOGOUT = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYORDER = 9;

  private static final int LAYOUT_ACTIVITYREALACCOUNT = 10;

  private static final int LAYOUT_ACTIVITYREGISTER = 11;

  private static final int LAYOUT_ACTIVITYREGISTERED = 12;

  private static final int LAYOUT_ACTIVITYWEB = 13;

  private static final int LAYOUT_DIALOGAPPUPDATE = 14;

  private static final int LAYOUT_DIALOGBIND = 15;

  private static final int LAYOUT_DIALOGEXPRIE = 16;

  private static final int LAYOUT_DIALOGMODE = 17;

  private static final int LAYOUT_DIALOGPRIVACY = 18;

  private static final int LAYOUT_DIALOGSWITCHLINE = 19;

  private static final int LAYOUT_DIALOGVIP = 20;

  private static final int LAYOUT_FRAGMENTBUY = 21;

  private static final int LAYOUT_FRAGMENTHOME = 22;

  private static final int LAYOUT_FRAGMENTMINE = 23;

  private static final int LAYOUT_ITEMLINE = 24;

  private static final int LAYOUT_ITEMODER = 25;

  private static final int LAYOUT_ITEMSMART = 26;

  private static final int LAYOUT_ITEMSPEEDAPP = 27;

  private static final int LAYOUT_ITEMTOOL = 28;

  private static final int LAYOUT_VIEWTITLE = 29;

  /**
   * Maps a resource id to its case number, and its initial capacity of 29 equals the number of put
   * calls below. The switch keys on these case numbers rather than on the resource ids themselves.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(29);

  static {
    // Each put pairs one layout with its case number. A layout added to the app needs a line here,
    // a case in the switch and a tag in LayoutTags, or getDataBinder returns null for it.
    layoutIds.put(R.layout.activity_aboutinfo, LAYOUT_ACTIVITYABOUTINFO);
    layoutIds.put(R.layout.activity_applist, LAYOUT_ACTIVITYAPPLIST);
    layoutIds.put(R.layout.activity_bindaccount, LAYOUT_ACTIVITYBINDACCOUNT);
    layoutIds.put(R.layout.activity_launch, LAYOUT_ACTIVITYLAUNCH);
    layoutIds.put(R.layout.activity_linelist, LAYOUT_ACTIVITYLINELIST);
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(R.layout.activity_logout, LAYOUT_ACTIVITYLOGOUT);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    layoutIds.put(R.layout.activity_realaccount, LAYOUT_ACTIVITYREALACCOUNT);
    layoutIds.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    layoutIds.put(R.layout.activity_registered, LAYOUT_ACTIVITYREGISTERED);
    layoutIds.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    layoutIds.put(R.layout.dialog_app_update, LAYOUT_DIALOGAPPUPDATE);
    layoutIds.put(R.layout.dialog_bind, LAYOUT_DIALOGBIND);
    layoutIds.put(R.layout.dialog_exprie, LAYOUT_DIALOGEXPRIE);
    layoutIds.put(R.layout.dialog_mode, LAYOUT_DIALOGMODE);
    layoutIds.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    layoutIds.put(R.layout.dialog_switch_line, LAYOUT_DIALOGSWITCHLINE);
    layoutIds.put(R.layout.dialog_vip, LAYOUT_DIALOGVIP);
    layoutIds.put(R.layout.fragment_buy, LAYOUT_FRAGMENTBUY);
    layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIds.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    layoutIds.put(R.layout.item_line, LAYOUT_ITEMLINE);
    layoutIds.put(R.layout.item_oder, LAYOUT_ITEMODER);
    layoutIds.put(R.layout.item_smart, LAYOUT_ITEMSMART);
    layoutIds.put(R.layout.item_speedapp, LAYOUT_ITEMSPEEDAPP);
    layoutIds.put(R.layout.item_tool, LAYOUT_ITEMTOOL);
    layoutIds.put(R.layout.view_title, LAYOUT_VIEWTITLE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list and a new mapper on each call. The list is sized 1 because exactly one
    // entry is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binds a layout that has a single root view. An unknown layout id returns null without touching
   * the view. A known one either yields a binding or throws, so for a handled layout this method
   * never returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Unknown ids come back as 0 from SparseIntArray, which the next test turns into the null
    // return at the end.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here, so a view for some
      // other layout may carry any tag, or none.
      final Object tag = view.getTag();
      if(tag == null) {
        // A handled layout whose root has no tag throws a RuntimeException rather than reaching
        // the null return, so this is treated as an error and not a miss.
        throw new RuntimeException("view must have a tag");
      }
      // Binding class names do not follow layout names (activity_aboutinfo builds an
      // AboutUsBindingImpl, fragment_home a SpeedBindingImpl). Find the binding for a layout by its
      // case, not by its name.
      switch(localizedLayoutId) {
        // Example: getDataBinder(component, view, R.layout.activity_aboutinfo) finds case 1. If
        // view.getTag() is the string layout/activity_aboutinfo_0 it returns a new
        // AboutUsBindingImpl. With any other tag, such as layout/activity_aboutinfo_1 or a
        // non-String object, equals fails and the throw below runs.
        case  LAYOUT_ACTIVITYABOUTINFO: {
          // The string literal is the receiver of equals, so a tag of any type can be compared
          // without a cast and without a ClassCastException.
          if ("layout/activity_aboutinfo_0".equals(tag)) {
            return new AboutUsBindingImpl(bindingComponent, view);
          }
          // Reaching this line means the root was tagged for a different layout or variant. The
          // message names the layout that was expected and echoes the tag it received.
          throw new IllegalArgumentException("The tag for activity_aboutinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLIST: {
          if ("layout/activity_applist_0".equals(tag)) {
            return new SmartListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_applist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDACCOUNT: {
          if ("layout/activity_bindaccount_0".equals(tag)) {
            return new BindEmailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bindaccount is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCH: {
          if ("layout/activity_launch_0".equals(tag)) {
            return new ActivityLaunchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINELIST: {
          if ("layout/activity_linelist_0".equals(tag)) {
            return new ActivityLinelistBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_linelist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOUT: {
          if ("layout/activity_logout_0".equals(tag)) {
            return new ActivityLogoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Every case has the same shape: exactly one accepted tag, ending in _0, and one binding
        // class. A second tag for the same layout would need its own equals test before the throw.
        case  LAYOUT_ACTIVITYORDER: {
          if ("layout/activity_order_0".equals(tag)) {
            return new ListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALACCOUNT: {
          if ("layout/activity_realaccount_0".equals(tag)) {
            return new ForgotPasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_realaccount is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERED: {
          if ("layout/activity_registered_0".equals(tag)) {
            return new ActivityRegisteredBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_registered is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPUPDATE: {
          if ("layout/dialog_app_update_0".equals(tag)) {
            return new VersionUpdateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBIND: {
          if ("layout/dialog_bind_0".equals(tag)) {
            return new BindAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bind is invalid. Received: " + tag);
        }
        // The layout and tag keep the spelling exprie, and the string here must match the
        // LayoutTags entry character for character, or the two lookups disagree.
        case  LAYOUT_DIALOGEXPRIE: {
          if ("layout/dialog_exprie_0".equals(tag)) {
            return new DialogCloseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exprie is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMODE: {
          if ("layout/dialog_mode_0".equals(tag)) {
            return new DialogModeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACY: {
          if ("layout/dialog_privacy_0".equals(tag)) {
            return new DialogPrivacyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSWITCHLINE: {
          if ("layout/dialog_switch_line_0".equals(tag)) {
            return new DialogSwitchLineBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_switch_line is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIP: {
          if ("layout/dialog_vip_0".equals(tag)) {
            return new DialogVipBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUY: {
          if ("layout/fragment_buy_0".equals(tag)) {
            return new FragmentBuyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new SpeedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new ProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLINE: {
          if ("layout/item_line_0".equals(tag)) {
            return new LineItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_line is invalid. Received: " + tag);
        }
        // Example: a row inflated from item_oder resolves to case 25 and, with the tag
        // layout/item_oder_0, becomes an OrderItemBindingImpl. The spelling oder must match the
        // layout name and the LayoutTags key exactly.
        case  LAYOUT_ITEMODER: {
          if ("layout/item_oder_0".equals(tag)) {
            return new OrderItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_oder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMART: {
          if ("layout/item_smart_0".equals(tag)) {
            return new ItemSmartBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_smart is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPEEDAPP: {
          if ("layout/item_speedapp_0".equals(tag)) {
            return new AppItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_speedapp is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOOL: {
          if ("layout/item_tool_0".equals(tag)) {
            return new IconNameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_tool is invalid. Received: " + tag);
        }
        // This is the last case, number 29. Every case either returns or throws, so none falls
        // through to the next.
        case  LAYOUT_VIEWTITLE: {
          if ("layout/view_title_0".equals(tag)) {
            return new TitleBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_title is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in layoutIds, since every handled layout has returned
    // or thrown by this point.
    return null;
  }

  /**
   * Variant for layouts whose inflation yields several root views. Null or empty input returns
   * null. For a handled layout, the first view's tag must be non-null or the call throws. No case
   * here builds a binding, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked before indexing so that views[0] below cannot throw for a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read here. The remaining views are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root-view tag back to its layout resource id, the reverse of the switch's tag checks.
   * Example: layout/item_tool_0 gives R.layout.item_tool, while null or layout/item_tool_1 give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Tested before the lookup, so a null tag returns 0 without initialising the LayoutTags class,
    // just as an unknown tag returns 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
    // Auto-unboxing a null Integer would throw a NullPointerException, so a missing key is turned
    // into 0 explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A nested holder class, so the tag table is built on the first getLayoutId call with a non-null
   * tag and not when the outer class loads. Java initialises a nested class only when it is first
   * accessed.
   */
  private static class LayoutTags {
    /**
     * Keys are the exact tag strings the switch accepts, and values are R.layout ids, the same
     * keys used in layoutIds. A tag that resolves here therefore names a layout that getDataBinder
     * can bind when the root carries that tag.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(29);

    static {
      // One entry per layout, matching the 29 puts into layoutIds. A tag spelled differently here
      // than in the switch would let getLayoutId return an id whose binding getDataBinder then
      // rejects.
      tagToLayoutId.put("layout/activity_aboutinfo_0", R.layout.activity_aboutinfo);
      tagToLayoutId.put("layout/activity_applist_0", R.layout.activity_applist);
      tagToLayoutId.put("layout/activity_bindaccount_0", R.layout.activity_bindaccount);
      tagToLayoutId.put("layout/activity_launch_0", R.layout.activity_launch);
      tagToLayoutId.put("layout/activity_linelist_0", R.layout.activity_linelist);
      tagToLayoutId.put("layout/activity_login_0", R.layout.activity_login);
      tagToLayoutId.put("layout/activity_logout_0", R.layout.activity_logout);
      tagToLayoutId.put("layout/activity_main_0", R.layout.activity_main);
      tagToLayoutId.put("layout/activity_order_0", R.layout.activity_order);
      tagToLayoutId.put("layout/activity_realaccount_0", R.layout.activity_realaccount);
      tagToLayoutId.put("layout/activity_register_0", R.layout.activity_register);
      tagToLayoutId.put("layout/activity_registered_0", R.layout.activity_registered);
      tagToLayoutId.put("layout/activity_web_0", R.layout.activity_web);
      tagToLayoutId.put("layout/dialog_app_update_0", R.layout.dialog_app_update);
      tagToLayoutId.put("layout/dialog_bind_0", R.layout.dialog_bind);
      tagToLayoutId.put("layout/dialog_exprie_0", R.layout.dialog_exprie);
      tagToLayoutId.put("layout/dialog_mode_0", R.layout.dialog_mode);
      tagToLayoutId.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
      tagToLayoutId.put("layout/dialog_switch_line_0", R.layout.dialog_switch_line);
      tagToLayoutId.put("layout/dialog_vip_0", R.layout.dialog_vip);
      tagToLayoutId.put("layout/fragment_buy_0", R.layout.fragment_buy);
      tagToLayoutId.put("layout/fragment_home_0", R.layout.fragment_home);
      tagToLayoutId.put("layout/fragment_mine_0", R.layout.fragment_mine);
      tagToLayoutId.put("layout/item_line_0", R.layout.item_line);
      tagToLayoutId.put("layout/item_oder_0", R.layout.item_oder);
      tagToLayoutId.put("layout/item_smart_0", R.layout.item_smart);
      tagToLayoutId.put("layout/item_speedapp_0", R.layout.item_speedapp);
      tagToLayoutId.put("layout/item_tool_0", R.layout.item_tool);
      tagToLayoutId.put("layout/view_title_0", R.layout.view_title);
    }
  }
}
