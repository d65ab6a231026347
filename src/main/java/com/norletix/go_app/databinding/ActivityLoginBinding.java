/*
 * Wraps one inflated login layout tree as a set of typed, non-null view references. Either inflate
 * creates the tree from the activity_login resource and passes its root to bind, or a caller hands
 * bind a root that is already inflated. bind looks up thirteen child views by resource ID and
 * casts each one to its widget type. Only then does it build the object through the private
 * constructor. The instance holds no other state, so a binding stays tied to the one tree it was
 * built from, and getRoot returns that tree's top ConstraintLayout.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norletix.go_app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * The top of the bound tree, held privately and exposed only through getRoot; it is typed as
     * ConstraintLayout because bind casts the root it receives to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is final and set once by the constructor, so it refers to the same
     * child view for the binding's whole life and callers can read it directly without repeating
     * findViewById.
     */
    @NonNull
    public final Button activityLoginBtnForgotPassword;

    @NonNull
    public final MaterialButton activityLoginBtnLogInWithGoogle;

    @NonNull
    public final MaterialButton activityLoginBtnLogin;

    @NonNull
    public final CheckBox activityLoginCbRevealPassword;

    @NonNull
    public final AppCompatImageView activityLoginIvNorletixLogo;

    @NonNull
    public final TextInputEditText activityLoginTvEmailOrUsername;

    @NonNull
    public final MaterialTextView activityLoginTvEmailOrUsernameLabel;

    @NonNull
    public final MaterialTextView activityLoginTvErrorLabel;

    @NonNull
    public final MaterialTextView activityLoginTvOrContinueWith;

    @NonNull
    public final TextInputEditText activityLoginTvPassword;

    @NonNull
    public final MaterialTextView activityLoginTvPasswordLabel;

    /**
     * Kept as a plain View because bind stores the lookup result without casting it to any widget
     * class.
     */
    @NonNull
    public final View activityLoginViewSpacer;

    /**
     * Its name starts with loginActivity rather than activityLogin, matching the
     * login_activity_... resource ID that bind uses to find it.
     */
    @NonNull
    public final MaterialButton loginActivityBtnLogInWithSaml;

    /**
     * Private, so an instance can only come from the static inflate and bind methods, which prove
     * every argument non-null first.
     */
    private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button activityLoginBtnForgotPassword, @NonNull MaterialButton activityLoginBtnLogInWithGoogle, @NonNull MaterialButton activityLoginBtnLogin, @NonNull CheckBox activityLoginCbRevealPassword, @NonNull AppCompatImageView activityLoginIvNorletixLogo, @NonNull TextInputEditText activityLoginTvEmailOrUsername, @NonNull MaterialTextView activityLoginTvEmailOrUsernameLabel, @NonNull MaterialTextView activityLoginTvErrorLabel, @NonNull MaterialTextView activityLoginTvOrContinueWith, @NonNull TextInputEditText activityLoginTvPassword, @NonNull MaterialTextView activityLoginTvPasswordLabel, @NonNull View activityLoginViewSpacer, @NonNull MaterialButton loginActivityBtnLogInWithSaml) {
        this.rootView = rootView;
        this.activityLoginBtnForgotPassword = activityLoginBtnForgotPassword;
        this.activityLoginBtnLogInWithGoogle = activityLoginBtnLogInWithGoogle;
        this.activityLoginBtnLogin = activityLoginBtnLogin;
        this.activityLoginCbRevealPassword = activityLoginCbRevealPassword;
        this.activityLoginIvNorletixLogo = activityLoginIvNorletixLogo;
        this.activityLoginTvEmailOrUsername = activityLoginTvEmailOrUsername;
        this.activityLoginTvEmailOrUsernameLabel = activityLoginTvEmailOrUsernameLabel;
        this.activityLoginTvErrorLabel = activityLoginTvErrorLabel;
        this.activityLoginTvOrContinueWith = activityLoginTvOrContinueWith;
        this.activityLoginTvPassword = activityLoginTvPassword;
        this.activityLoginTvPasswordLabel = activityLoginTvPasswordLabel;
        this.activityLoginViewSpacer = activityLoginViewSpacer;
        this.loginActivityBtnLogInWithSaml = loginActivityBtnLogInWithSaml;
    }

    /**
     * Returns the same root object bind received, not a copy or a new view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the layout's top-level layout parameters are not resolved against
     * any container and nothing is attached.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent,
     * parent.addView throws a NullPointerException after the tree is already inflated.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so that the returned View is the layout's own root rather
        // than parent; parent is still passed so the root's layout parameters are generated for
        // that container type.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        // Attaching by hand afterwards keeps root pointing at the inflated tree, which bind must
        // cast to ConstraintLayout.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds the expected IDs, not only one made by inflate; a
     * lookup that finds a view of another class fails with ClassCastException at its cast, not
     * with the missing-view message.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its field name.
        String missingId;
        // A labeled block: each break jumps straight past the return to the throw below, with
        // missingId still holding the name set just before the failed lookup.
        missingId: {
            // The name is assigned before the lookup, so it is already current when the null check
            // breaks out.
            missingId = "activityLoginBtnForgotPassword";
            Button activityLoginBtnForgotPassword = (Button) rootView.findViewById(R.id.activity_login_btn_forgot_password);
            if (activityLoginBtnForgotPassword == null) {
                break missingId;
            }

            missingId = "activityLoginBtnLogInWithGoogle";
            MaterialButton activityLoginBtnLogInWithGoogle = (MaterialButton) rootView.findViewById(R.id.activity_login_btn_log_in_with_google);
            if (activityLoginBtnLogInWithGoogle == null) {
                break missingId;
            }

            missingId = "activityLoginBtnLogin";
            MaterialButton activityLoginBtnLogin = (MaterialButton) rootView.findViewById(R.id.activity_login_btn_login);
            if (activityLoginBtnLogin == null) {
                break missingId;
            }

            missingId = "activityLoginCbRevealPassword";
            CheckBox activityLoginCbRevealPassword = (CheckBox) rootView.findViewById(R.id.activity_login_cb_reveal_password);
            if (activityLoginCbRevealPassword == null) {
                break missingId;
            }

            missingId = "activityLoginIvNorletixLogo";
            AppCompatImageView activityLoginIvNorletixLogo = (AppCompatImageView) rootView.findViewById(R.id.activity_login_iv_norletix_logo);
            if (activityLoginIvNorletixLogo == null) {
                break missingId;
            }

            missingId = "activityLoginTvEmailOrUsername";
            TextInputEditText activityLoginTvEmailOrUsername = (TextInputEditText) rootView.findViewById(R.id.activity_login_tv_email_or_username);
            if (activityLoginTvEmailOrUsername == null) {
                break missingId;
            }

            missingId = "activityLoginTvEmailOrUsernameLabel";
            MaterialTextView activityLoginTvEmailOrUsernameLabel = (MaterialTextView) rootView.findViewById(R.id.activity_login_tv_email_or_username_label);
            if (activityLoginTvEmailOrUsernameLabel == null) {
                break missingId;
            }

            missingId = "activityLoginTvErrorLabel";
            MaterialTextView activityLoginTvErrorLabel = (MaterialTextView) rootView.findViewById(R.id.activity_login_tv_error_label);
            if (activityLoginTvErrorLabel == null) {
                break missingId;
            }

            missingId = "activityLoginTvOrContinueWith";
            MaterialTextView activityLoginTvOrContinueWith = (MaterialTextView) rootView.findViewById(R.id.activity_login_tv_or_continue_with);
            if (activityLoginTvOrContinueWith == null) {
                break missingId;
            }

            missingId = "activityLoginTvPassword";
            TextInputEditText activityLoginTvPassword = (TextInputEditText) rootView.findViewById(R.id.activity_login_tv_password);
            if (activityLoginTvPassword == null) {
                break missingId;
            }

            missingId = "activityLoginTvPasswordLabel";
            MaterialTextView activityLoginTvPasswordLabel = (MaterialTextView) rootView.findViewById(R.id.activity_login_tv_password_label);
            if (activityLoginTvPasswordLabel == null) {
                break missingId;
            }

            missingId = "activityLoginViewSpacer";
            // findViewById already returns View, so this lookup needs no cast and cannot throw
            // ClassCastException.
            View activityLoginViewSpacer = rootView.findViewById(R.id.activity_login_view_spacer);
            if (activityLoginViewSpacer == null) {
                break missingId;
            }

            missingId = "loginActivityBtnLogInWithSaml";
            MaterialButton loginActivityBtnLogInWithSaml = (MaterialButton) rootView.findViewById(R.id.login_activity_btn_log_in_with_saml);
            if (loginActivityBtnLogInWithSaml == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; the root cast still throws
            // ClassCastException if rootView is not a ConstraintLayout.
            return new ActivityLoginBinding((ConstraintLayout) rootView, activityLoginBtnForgotPassword,
                    activityLoginBtnLogInWithGoogle, activityLoginBtnLogin, activityLoginCbRevealPassword,
                    activityLoginIvNorletixLogo, activityLoginTvEmailOrUsername, activityLoginTvEmailOrUsernameLabel,
                    activityLoginTvErrorLabel, activityLoginTvOrContinueWith, activityLoginTvPassword,
                    activityLoginTvPasswordLabel, activityLoginViewSpacer, loginActivityBtnLogInWithSaml);
        }
        // Reached only through a break; the message carries the Java field name, not the resource
        // ID, for example activityLoginTvPassword for the view with ID activity_login_tv_password.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
