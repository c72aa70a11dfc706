/*
 * Adds a top action bar to full-screen fragment activities. initBaseViews inflates the top
 * ViewStub, finds the ActionBar inside it and then calls the subclass hook initTop, so the title,
 * left and right helpers below are usable only from that hook onward. The helpers forward to
 * mActionBar and wrap this class's OnTitleListener, OnLeftListener and OnRightListener in the
 * action bar's own listener types. A null caller listener turns taps into no-ops. Right-side text
 * and image menus are created on first use and kept in fields, so repeated show calls update one
 * menu instead of adding more, and the hide calls remove the menu and clear its field.
 */
package com.sybelix.customer.ui.base;

import android.graphics.drawable.Drawable;
import android.view.ViewStub;

import com.sybelix.customer.R;
import com.torbeno.android.actionbar.widget.ActionBar;
import com.torbeno.android.actionbar.widget.Menu;
import com.torbeno.android.actionbar.widget.MenuImg;
import com.torbeno.android.actionbar.widget.MenuTxt;

public abstract class BaseTopFragmentActivity extends BaseFullFragmentActivity {
    /**
     * Assigned only in initBaseViews and null before it, so every helper here needs initBaseViews
     * to have run first.
     */
    protected ActionBar mActionBar;

    protected abstract void initTop();

    /**
     * Each is null while its menu is not on the action bar and non-null while it is, which is what
     * the show and hide methods test.
     */
    private MenuTxt mMenuTxt;
    private MenuImg mMenuImg;

    @Override
    protected void initBaseViews() {
        super.initBaseViews();
        // The stub has to be inflated before the ActionBar can be found, because the ActionBar
        // sits in the stub's layout and not in the base content.
        ViewStub topStub = (ViewStub) findViewById(R.id.base_id_top);
        topStub.inflate();
        mActionBar = (ActionBar) findViewById(R.id.base_top_id_actionbar);
        // initTop runs last, so a subclass can call the show helpers against a mActionBar that is
        // already in place.
        initTop();
    }

    public void showTitle(String title) {
        mActionBar.setTitle(title);
    }

    public void showTitle(int txtRes) {
        mActionBar.setTitle(txtRes);
    }

    public void showImgTitle(int imgRes) {
        mActionBar.setImgTitle(imgRes);
    }

    public void showTitle(String title, final OnTitleListener listener) {
        mActionBar.setTitle(title);
        // Each call replaces the previous title listener; a null listener is kept in the wrapper,
        // and taps then do nothing.
        mActionBar.setOnTitleListener(new ActionBar.OnTitleListener() {

            @Override
            public void onTitle() {
                if (listener != null) {
                    listener.onTitle();
                }
            }
        });
    }

    public void showTitle(int txtRes, final OnTitleListener listener) {
        mActionBar.setTitle(txtRes);
        mActionBar.setOnTitleListener(new ActionBar.OnTitleListener() {

            @Override
            public void onTitle() {
                if (listener != null) {
                    listener.onTitle();
                }
            }
        });
    }

    public void hideTitle() {
        mActionBar.hideTitle();
    }

    public void setOnTitleListener(final OnTitleListener listener) {
        mActionBar.setOnTitleListener(new ActionBar.OnTitleListener() {

            @Override
            public void onTitle() {
                if (listener != null) {
                    listener.onTitle();
                }
            }
        });
    }

    /**
     * These imgRes-only overloads set up a back button that finishes the activity; the
     * OnLeftListener overloads below hand the tap to the caller instead.
     */
    public void showLeft(int imgRes) {
        mActionBar.setBack(imgRes);
        mActionBar.setOnBackListener(new ActionBar.OnBackListener() {

            @Override
            public void onBack() {
                finish();
            }
        });
    }

    public void showLeft(int imgRes, int txtRes) {
        // The image-plus-text forms go through setLogo and the logo listener instead of setBack,
        // so they drive a different action bar element from the single-image form.
        mActionBar.setLogo(imgRes, txtRes);
        mActionBar.setOnLogoListener(new ActionBar.OnLogoListener() {

            @Override
            public void onLogo() {
                finish();
            }
        });
    }

    public void showLeft(int imgRes, String title) {
        mActionBar.setLogo(imgRes, title);
        mActionBar.setOnLogoListener(new ActionBar.OnLogoListener() {

            @Override
            public void onLogo() {
                finish();
            }
        });
    }

    public void showLeft(int imgRes, final OnLeftListener listener) {
        mActionBar.setBack(imgRes);
        mActionBar.setOnBackListener(new ActionBar.OnBackListener() {

            @Override
            public void onBack() {
                if (listener != null) {
                    listener.onLeft();
                }
            }
        });
    }

    public void showLeft(int imgRes, int txtRes, final OnLeftListener listener) {
        mActionBar.setLogo(imgRes, txtRes);
        mActionBar.setOnLogoListener(new ActionBar.OnLogoListener() {

            @Override
            public void onLogo() {
                if (listener != null) {
                    listener.onLeft();
                }
            }
        });
    }

    public void showLeft(int imgRes, String title, final OnLeftListener listener) {
        mActionBar.setLogo(imgRes, title);
        mActionBar.setOnLogoListener(new ActionBar.OnLogoListener() {

            @Override
            public void onLogo() {
                if (listener != null) {
                    listener.onLeft();
                }
            }
        });
    }

    public void hideLeft() {
        mActionBar.hideBack();
    }

    /**
     * This replaces only the back listener; a logo set through the text overloads keeps its own
     * logo listener.
     */
    public void setOnLeftListener(final OnLeftListener listener) {
        mActionBar.setOnBackListener(new ActionBar.OnBackListener() {

            @Override
            public void onBack() {
                if (listener != null) {
                    listener.onLeft();
                }
            }
        });
    }

    public void showRightTxt(int txtRes, final OnRightListener listener) {
        // The menu is built and added once, and later calls reuse it. For example, two
        // showRightTxt calls leave one text menu showing the second title and firing the second
        // listener.
        if (mMenuTxt == null) {
            mMenuTxt = new MenuTxt(this);
            mActionBar.addMenu(mMenuTxt);
        }
        mMenuTxt.setTitle(txtRes);
        mMenuTxt.setOnMenuListener(new Menu.OnMenuListener() {

            @Override
            public void onItemClick(Menu menu) {
                if (listener != null) {
                    listener.onRight();
                }
            }
        });
    }

    public void showRightTxt(String title, final OnRightListener listener) {
        if (mMenuTxt == null) {
            mMenuTxt = new MenuTxt(this);
            mActionBar.addMenu(mMenuTxt);
        }
        mMenuTxt.setTitle(title);
        mMenuTxt.setOnMenuListener(new Menu.OnMenuListener() {

            @Override
            public void onItemClick(Menu menu) {
                if (listener != null) {
                    listener.onRight();
                }
            }
        });
    }

    /**
     * Clearing the field after removal means the next showRightTxt creates and adds a new MenuTxt;
     * calling this while none is shown does nothing.
     */
    public void hideRightTxt() {
        if (mMenuTxt != null) {
            mActionBar.removeMenu(mMenuTxt);
            mMenuTxt = null;
        }
    }

    /**
     * The image menu is tracked apart from the text menu, so both can be on the bar at once, each
     * with its own listener.
     */
    public void showRightImg(int imgRes, final OnRightListener listener) {
        if (mMenuImg == null) {
            mMenuImg = new MenuImg(this);
            mActionBar.addMenu(mMenuImg);
        }
        mMenuImg.setImage(imgRes);
        mMenuImg.setOnMenuListener(new Menu.OnMenuListener() {

            @Override
            public void onItemClick(Menu menu) {
                if (listener != null) {
                    listener.onRight();
                }
            }
        });
    }

    public void showRightImg(Drawable drawable, final OnRightListener listener) {
        if (mMenuImg == null) {
            mMenuImg = new MenuImg(this);
            mActionBar.addMenu(mMenuImg);
        }
        mMenuImg.setImage(drawable);
        mMenuImg.setOnMenuListener(new Menu.OnMenuListener() {

            @Override
            public void onItemClick(Menu menu) {
                if (listener != null) {
                    listener.onRight();
                }
            }
        });
    }

    public void hideRightImg() {
        if (mMenuImg != null) {
            mActionBar.removeMenu(mMenuImg);
            mMenuImg = null;
        }
    }

    /**
     * The index is passed to the action bar unchanged.
     */
    public void setCurrentTab(int index) {
        mActionBar.setCurrentTab(index);
    }

    /**
     * These callbacks let subclasses react to taps without depending on the ActionBar listener
     * types.
     */
    public interface OnTitleListener {
        public void onTitle();
    }

    public interface OnLeftListener {
        public void onLeft();
    }

    public interface OnRightListener {
        public void onRight();
    }
}
