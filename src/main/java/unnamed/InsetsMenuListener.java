/*
 * Connects a WindowDecor to menu-presenter callbacks and to window-inset dispatch. For menu
 * events, kind 2 hands closes and submenu opens to the decor's action-menu path and window
 * callback, while any other kind looks up the PanelState whose menu matches and closes it. For
 * insets, the system-window insets become the content root's top, left and right margins, a shadow
 * view sized to the top margin is created or resized inside decorGroup, and the top inset is
 * zeroed when that shadow covers it. The adjusted insets are then dispatched to the view, and a
 * differing result from it is returned instead.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.lang.reflect.Method;

public final class InsetsMenuListener
   implements MenuPresenter.Callback,
   OnApplyWindowInsetsListener {
   /**
    * Selects the menu behavior: 2 uses the action-menu path, every other value the panel path;
    * onApplyWindowInsets does not read it.
    */
   public final int kind;
   /**
    * Decor whose panels, views, rects and flags both callbacks read and write; the listener keeps
    * no state besides kind.
    */
   public final WindowDecor owner;

   public InsetsMenuListener(WindowDecor owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   /**
    * On the panel path a submenu is first resolved to its root menu, because panels are matched
    * against the menu they own, not the nested menu that closed.
    */
   @Override
   public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
      switch (this.kind) {
         case 2:
            this.owner.checkCloseActionMenu(menu);
            return;
         default: {
            MenuBuilder rootMenu = menu.getRootMenu();
            int index = 0;
            boolean isSubMenu;
            if (rootMenu != menu) {
               isSubMenu = true;
            } else {
               isSubMenu = false;
            }

            if (isSubMenu) {
               menu = rootMenu;
            }

            WindowDecor decor = this.owner;
            PanelState[] panels = decor.panels;
            int count;
            if (panels != null) {
               count = panels.length;
            } else {
               count = 0;
            }

            PanelState panel;
            // Linear scan for the first non-null panel holding the very same menu object; a null
            // panels array counts as empty, so panel ends up null.
            while (true) {
               if (index >= count) {
                  panel = null;
                  break;
               }

               panel = panels[index];
               if (panel != null && panel.menu == menu) {
                  break;
               }

               index++;
            }

            // When no panel owns the menu, the close is ignored.
            if (panel != null) {
               // For a submenu the panel's close is reported for the root menu, then the panel is
               // closed with true.
               if (isSubMenu) {
                  decor.callOnPanelClosed(panel.featureId, panel, rootMenu);
                  decor.closePanel(panel, true);
               } else {
                  decor.closePanel(panel, allMenusAreClosing);
               }
            }
            return;
         }
      }
   }

   @Override
   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      WindowInsetsCompat result = insets;
      // Both start at the incoming top inset; newTop drops to 0 only when the shadow view takes
      // over the top, and a difference at the end triggers rebuilding the insets.
      int originalTop = insets.getSystemWindowInsetTop();
      WindowDecor decor = this.owner;
      int newTop = insets.getSystemWindowInsetTop();
      View contentRoot = decor.contentRoot;
      boolean showShadow;
      // Margins can only be set through MarginLayoutParams; otherwise the content root is left
      // alone and the shadow is hidden.
      if (contentRoot != null && contentRoot.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
         ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)decor.contentRoot.getLayoutParams();
         boolean changed;
         if (decor.contentRoot.isShown()) {
            // Both rects are allocated together on first use, so checking contentRect alone is
            // enough.
            if (decor.contentRect == null) {
               decor.contentRect = new Rect();
               decor.tmpRect = new Rect();
            }

            Rect contentRect = decor.contentRect;
            Rect tmpRect = decor.tmpRect;
            contentRect.set(
               insets.getSystemWindowInsetLeft(),
               insets.getSystemWindowInsetTop(),
               insets.getSystemWindowInsetRight(),
               insets.getSystemWindowInsetBottom()
            );
            ViewGroup decorGroup = decor.decorGroup;
            // When the method exists it receives decorGroup and both rects and may change
            // contentRect in place before its edges are read below; if it is missing or throws,
            // contentRect keeps the raw system-window insets.
            Method method = MethodHolder.method;
            if (method != null) {
               try {
                  method.invoke(decorGroup, contentRect, tmpRect);
               } catch (Exception e) {
               }
            }

            int top = contentRect.top;
            int left = contentRect.left;
            int right = contentRect.right;
            // Root insets set the shadow's side margins; with no root insets both fall back to 0.
            WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(decor.decorGroup);
            int rootLeft;
            if (rootInsets == null) {
               rootLeft = 0;
            } else {
               rootLeft = rootInsets.getSystemWindowInsetLeft();
            }

            int rootRight;
            if (rootInsets == null) {
               rootRight = 0;
            } else {
               rootRight = rootInsets.getSystemWindowInsetRight();
            }

            // Margins are written, and the params reapplied further down, only when one of the
            // three differs, so an unchanged inset pass causes no relayout.
            if (layoutParams.topMargin == top && layoutParams.leftMargin == left
                  && layoutParams.rightMargin == right) {
               changed = false;
            } else {
               layoutParams.topMargin = top;
               layoutParams.leftMargin = left;
               layoutParams.rightMargin = right;
               changed = true;
            }

            Context context = decor.context;
            // The shadow is created once, on the first pass with a positive top, starting gone,
            // full width and as tall as the top margin; later passes only resync it.
            if (top > 0 && decor.shadowView == null) {
               (decor.shadowView = new View(context)).setVisibility(8);
               FrameLayout.LayoutParams shadowParams = new FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51);
               shadowParams.leftMargin = rootLeft;
               shadowParams.rightMargin = rootRight;
               decor.decorGroup.addView(decor.shadowView, -1, shadowParams);
            } else {
               View existingShadow = decor.shadowView;
               if (existingShadow != null) {
                  ViewGroup.MarginLayoutParams shadowParams = (ViewGroup.MarginLayoutParams)existingShadow.getLayoutParams();
                  int height = shadowParams.height;
                  int topMargin = layoutParams.topMargin;
                  // Example: a top margin grown from 63 to 84 makes height differ, so height
                  // becomes 84 and the params are reapplied; equal values skip the reapply.
                  if (height != topMargin || shadowParams.leftMargin != rootLeft || shadowParams.rightMargin != rootRight) {
                     shadowParams.height = topMargin;
                     shadowParams.leftMargin = rootLeft;
                     shadowParams.rightMargin = rootRight;
                     decor.shadowView.setLayoutParams(shadowParams);
                  }
               }
            }

            View shadow = decor.shadowView;
            showShadow = shadow != null;
            // The color is set only while the shadow is not yet visible, picking one of two colors
            // by the light-status-bar flag in the shadow's system UI visibility.
            if (showShadow && shadow.getVisibility() != 0) {
               shadow.setBackgroundColor(
                  (ViewCompat.getWindowSystemUiVisibility(shadow) & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0
                     ? ContextCompat.getColor(context, 2131099654)
                     : ContextCompat.getColor(context, 2131099653)
               );
            }

            // The shadow view takes the top inset unless the decor is in overlay mode
            if (!decor.overlayMode && showShadow) {
               newTop = 0;
            }
         } else if (layoutParams.topMargin != 0) {
            layoutParams.topMargin = 0;
            showShadow = false;
            changed = true;
         } else {
            showShadow = false;
            changed = false;
         }

         if (changed) {
            decor.contentRoot.setLayoutParams(layoutParams);
         }
      } else {
         showShadow = false;
      }

      // Visibility is applied after every branch, so the shadow shows only when the content root
      // was shown with MarginLayoutParams and is hidden in all other cases.
      View shadowView = decor.shadowView;
      if (shadowView != null) {
         shadowView.setVisibility(showShadow ? 0 : 8);
      }

      // Example: top inset 63 in non-overlay mode with a shadow gives newTop 0, so the insets are
      // rebuilt as left, 0, right, bottom before dispatch.
      if (originalTop != newTop) {
         int left = insets.getSystemWindowInsetLeft();
         int right = insets.getSystemWindowInsetRight();
         int bottom = insets.getSystemWindowInsetBottom();
         WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder(insets);
         builder.setSystemWindowInsets(Insets.of(left, newTop, right, bottom));
         result = builder.build();
      }

      // toWindowInsets can return null, in which case nothing is dispatched and the compat insets
      // are returned as they are.
      WindowInsets platformInsets = result.toWindowInsets();
      if (platformInsets != null) {
         WindowInsets dispatched = view.dispatchApplyWindowInsets(platformInsets);
         if (!dispatched.equals(platformInsets)) {
            result = WindowInsetsCompat.toWindowInsetsCompat(dispatched, view);
         }
      }

      return result;
   }

   /**
    * Always returns true. Kind 2 reports every submenu to the window callback; other kinds report
    * only a root menu, and only while the decor's menu is visible and not suppressed.
    */
   @Override
   public boolean onOpenSubMenu(MenuBuilder menu) {
      switch (this.kind) {
         case 2: {
            Window.Callback callback = this.owner.window.getCallback();
            if (callback != null) {
               callback.onMenuOpened(108, menu);
            }

            return true;
         }
         default:
            if (menu == menu.getRootMenu()) {
               WindowDecor decor = this.owner;
               if (decor.isMenuVisible) {
                  Window.Callback callback = decor.window.getCallback();
                  if (callback != null && !decor.suppressMenu) {
                     callback.onMenuOpened(108, menu);
                  }
               }
            }

            return true;
      }
   }
}
