/*
 * Binds the login activity layout. The public constructor maps the root and eight views with ids
 * into a nine-slot array. The private one passes eight of them to the base by position and keeps
 * slot 0 itself as the private root, since the base class has no root field. After tagging the
 * root with this binding it invalidates; executeBindings only clears dirtyFlags, and
 * hasPendingBindings reports whether they are nonzero.
 */
package com.ralvozo.koolive.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.view.activity.login.LoginViewModel;

public class LoginBinding extends LoginBaseBinding {
    private static final IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Private, so code outside this class gets the root view through ViewDataBinding.getRoot()
     * rather than a field.
     */
    private final ConstraintLayout root;

    /**
     * All bits set, so the binding reads as pending before invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.img_bg_login, 1);
        VIEWS_WITH_IDS.put(R.id.img_logo_login, 2);
        VIEWS_WITH_IDS.put(R.id.linear_login, 3);
        VIEWS_WITH_IDS.put(R.id.img_fb_login, 4);
        VIEWS_WITH_IDS.put(R.id.text_fb_login, 5);
        VIEWS_WITH_IDS.put(R.id.linear_terms_and_service, 6);
        VIEWS_WITH_IDS.put(R.id.checkbox_accept_serms_and_service, 7);
        VIEWS_WITH_IDS.put(R.id.text_i_agree, 8);
    }

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameter order is checkbox, then the bg, fb and logo images, then the two
        // linears, then the two texts. The slots therefore go 7, 1, 4, 2, 3, 6, 5, 8, and slot 0
        // is cast separately.
        super(bindingComponent, root, 0, (com.ralvozo.koolive.view.widget.customView.selectors.CheckBoxView)bindings[7], (android.widget.ImageView)bindings[1], (android.widget.ImageView)bindings[4], (android.widget.ImageView)bindings[2], (android.widget.LinearLayout)bindings[3], (android.widget.LinearLayout)bindings[6], (android.widget.TextView)bindings[5], (android.widget.TextView)bindings[8]);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
        this.root.setTag(null);
        // Here root is the constructor's View parameter, which shadows the field; mapBindings put
        // that same view in slot 0.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setListener(@Nullable LoginViewModel listener) {
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has an id: its setters are called directly.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
