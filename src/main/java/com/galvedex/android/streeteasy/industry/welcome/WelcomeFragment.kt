/*
 * Runs the agent sign-in screen: a looping video plays on the TextureView behind a container that
 * shows one of five sign-in screens at a time. The view model's LiveData drives the screens.
 * onViewCreated observes loginScreenTypeModel, clears the container and inflates the matching
 * layout. Each show method then wires that layout's buttons back to view model calls such as next,
 * signIn or resetPassword. The other observers fill in error text, the button animation and the
 * final navigation. The MediaPlayer field is the one piece of state shared across lifecycle
 * callbacks: it is created when the surface is ready, paused and resumed with the fragment, and
 * released in onDestroy.
 */
package com.galvedex.android.streeteasy.industry.welcome

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galvedex.android.streeteasy.industry.MainActivity
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.utils.debounceClick
import com.galvedex.android.streeteasy.repositories.AccountsAPI
import com.galvedex.android.streeteasy.repositories.AccountsRepository
import com.galvedex.android.streeteasy.repositories.LoginAPI
import com.galvedex.android.streeteasy.repositories.LoginRepository
import com.galvedex.android.streeteasy.util.ZLog
import com.galvedex.android.streeteasy.util.hideKeyboard
import kotlinx.android.synthetic.main.fragment_welcome.*
import kotlinx.android.synthetic.main.login_default_view.view.*
import kotlinx.android.synthetic.main.not_lt_eligible.view.*
import kotlinx.android.synthetic.main.reset_password.view.*
import kotlinx.android.synthetic.main.reset_password_sent.view.*
import java.io.IOException

class WelcomeFragment : Fragment(R.layout.fragment_welcome), TextureView.SurfaceTextureListener {
    // The view model is built reflectively so the modal flag from the nav args can be passed in
    private val viewModel: WelcomeViewModel by viewModels {
        // Runs lazily on first access of viewModel, once navArgs can be read. modelClass must have
        // a public constructor with exactly these parameter types, or getConstructor throws
        // NoSuchMethodException. In Kotlin, Boolean::class.java is the primitive boolean type.
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                modelClass.getConstructor(
                    Application::class.java,
                    LoginAPI::class.java,
                    AccountsAPI::class.java,
                    Boolean::class.java
                ).newInstance(
                    requireActivity().application,
                    LoginRepository,
                    AccountsRepository(),
                    args.isModal
                )
        }
    }

    /**
     * Null until a video has been created, and again after onDestroy or if MediaPlayer.create
     * fails, so every use goes through a safe call.
     */
    private var mediaPlayer: MediaPlayer? = null
    private val args: WelcomeFragmentArgs by navArgs()

    /**
     * Email step. previous is shown only for modal use, where it pops the back stack.
     */
    private fun showLoginEmail() {
        context?.let { context ->
            val view = View.inflate(context, R.layout.login_default_view, container)
            container.getSEAppLink.applyClickableUnderlineSpan(
                getString(R.string.get_se_app_text),
                getString(R.string.se_app),
            )

            container.agentSignIn.setOnClickListener {
                // The text is read when the button is clicked, not when the screen is built; a
                // null Editable becomes an empty string, and checking it is left to the view
                // model.
                viewModel.next(view.emailEdit.text?.toString().orEmpty())
            }

            container.forgotPassword.setOnClickListener {
                viewModel.forgotPassword()
            }

            container.emailTextInputLayout.visibility = View.VISIBLE
            container.passwordTextInputLayout.visibility = View.GONE
            previous.visibility = if (args.isModal) View.VISIBLE else View.GONE
            container.emailTextInputLayout.requestFocus()

            container.agentSignIn.setText(R.string.next)

            previous.setOnClickListener {
                // Repeats the modal check, so a click when not modal does nothing even if the
                // button were visible.
                if (args.isModal) findNavController().navigateUp()
            }

            Analytics.trackScreen("/login/email", WelcomeFragment::class.java.simpleName)
        }
    }

    /**
     * Password step of the same layout: the email field is hidden, and previous returns to the
     * email step through the view model instead of navigating.
     */
    private fun showLoginPassword() {
        context?.let { context ->
            val view = View.inflate(context, R.layout.login_default_view, container)
            container.getSEAppLink.applyClickableUnderlineSpan(
                getString(R.string.get_se_app_text),
                getString(R.string.se_app),
            )

            container.agentSignIn.setOnClickListener {
                viewModel.signIn(view.passwordEdit.text?.toString().orEmpty())
            }

            container.forgotPassword.setOnClickListener {
                viewModel.forgotPassword()
            }

            container.emailTextInputLayout.visibility = View.GONE
            container.passwordTextInputLayout.visibility = View.VISIBLE
            previous.visibility = View.VISIBLE
            container.passwordTextInputLayout.requestFocus()

            container.agentSignIn.setText(R.string.agent_sign_in)

            previous.setOnClickListener {
                viewModel.backToLogin()
            }

            Analytics.trackScreen("/login/password", WelcomeFragment::class.java.simpleName)
        }
    }

    /**
     * Shown for accounts without access. The subtitle's app name becomes a link that opens or
     * installs the app.
     */
    private fun showNotEligibleAgentView() {
        context?.let { context ->
            View.inflate(context, R.layout.not_lt_eligible, container)

            container.notEligibleAppLink.applyClickableUnderlineSpan(
                getString(R.string.not_lt_eligible_subtitle),
                getString(R.string.se_app),
            )

            previous.visibility = View.VISIBLE
            previous.setOnClickListener {
                viewModel.backToLogin()
            }

            Analytics.trackScreen("/login/no_access", WelcomeFragment::class.java.simpleName)
        }
    }

    private fun showResetPassword() {
        context?.let { context ->
            val view = View.inflate(context, R.layout.reset_password, container)
            // Debounced through lifecycleScope, so rapid taps don't send several reset requests.
            container.sendEmail.debounceClick(lifecycleScope) {
                viewModel.resetPassword(view.resetEmailEdit.text?.toString().orEmpty())
            }
            previous.visibility = View.VISIBLE
            previous.setOnClickListener {
                viewModel.backToLogin()
            }

            Analytics.trackScreen("/login/forget_password", WelcomeFragment::class.java.simpleName)
        }
    }

    /**
     * Confirmation screen; the email shown is filled in by the resetPasswordSentDisplayModel
     * observer.
     */
    private fun showResetPasswordSent() {
        context?.let { context ->
            View.inflate(context, R.layout.reset_password_sent, container)

            previous.visibility = View.VISIBLE
            previous.setOnClickListener {
                viewModel.backToLogin()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? MainActivity)?.navigationOverride = object : MainActivity.NavigationOverride {
            override fun onSupportNavigateUp(): Boolean {
                if (!args.isModal) {
                    activity?.finish()
                    return true
                }

                return false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.let {
            it.stop()
            it.release()
        }
        mediaPlayer = null
    }

    override fun onDetach() {
        super.onDetach()
        (activity as? MainActivity)?.navigationOverride = null
    }

    override fun onPause() {
        super.onPause()
        mediaPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Does nothing before the surface exists; onSurfaceTextureAvailable starts playback itself
        // in that case.
        mediaPlayer?.start()
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        context?.let { context ->
            val surface = Surface(surface)
            try {
                // Releases a player left from an earlier surface, so a recreated TextureView does
                // not leak it.
                mediaPlayer?.release()
                mediaPlayer = null
                // MediaPlayer.create returns null on failure, leaving no player and no video. The
                // player loops until paused or released.
                mediaPlayer = MediaPlayer.create(context, R.raw.listing_app_onboarding_video)?.also {
                    it.setSurface(surface)
                    it.isLooping = true
                    it.start()
                }
            } catch (e: IllegalArgumentException) {
                ZLog.e(e)
            } catch (e: SecurityException) {
                ZLog.e(e)
            } catch (e: IllegalStateException) {
                ZLog.e(e)
            } catch (e: IOException) {
                ZLog.e(e)
            }
            // Releases only this fragment's Surface wrapper after it has been handed to the
            // player.
            surface.release()
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) { }

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        videoSurface.surfaceTextureListener = this

        viewModel.loginScreenTypeModel.observe(viewLifecycleOwner) { model ->
            container.removeAllViews()
            when (model.screenType) {
                LoginScreenType.LOGIN_EMAIL -> showLoginEmail()
                LoginScreenType.LOGIN_PASSWORD -> showLoginPassword()
                LoginScreenType.NOT_ELIGIBLE -> showNotEligibleAgentView()
                LoginScreenType.RESET_PASSWORD -> showResetPassword()
                LoginScreenType.RESET_PASSWORD_SENT -> showResetPasswordSent()
                else -> { }
            }
        }

        viewModel.loginDisplayModel.observe(viewLifecycleOwner) { model ->
            container.emailTextInputLayout.error = if (model.showEmailError) getString(R.string.email_input_error) else ""
            container.passwordTextInputLayout.error = if (model.showPasswordError) getString(R.string.password_input_error) else ""
        }

        viewModel.resetPasswordDisplayModel.observe(viewLifecycleOwner) { model ->
            container.resetPasswordEmailTextInputLayout.error = if (model.showEmailError) getString(R.string.email_input_error) else ""
        }

        viewModel.resetPasswordSentDisplayModel.observe(viewLifecycleOwner) { model ->
            container.resetPasswordSentEmail.text = model.resetPasswordSentEmail
        }

        viewModel.animateSignInButton.observe(viewLifecycleOwner) { animate ->
            container.agentSignIn.isEnabled = !animate
            if (animate) {
                container.agentSignIn.visibility = View.GONE
                container.agentSignInAnimatedView.visibility = View.VISIBLE
                container.agentSignInAnimatedView.startAnimation()
            } else {
                container.agentSignIn.visibility = View.VISIBLE
                container.agentSignInAnimatedView.visibility = View.GONE
                container.agentSignInAnimatedView.stopAnimation()
            }
        }

        viewModel.loggedInEvent.observe(viewLifecycleOwner) { directions ->
            context?.let {
                // The keyboard is hidden before navigating, so it does not stay open over the next
                // destination.
                it.hideKeyboard(view)
            }

            findNavController().navigate(directions)
        }

        // Hidden in the store flavor
        zettingz.visibility = if ("flavorStore".equals("flavorstore", ignoreCase = true)) View.GONE else View.VISIBLE
        zettingz.setOnClickListener {
            // Passes this fragment's destination id as the action's argument.
            findNavController().navigate(
                WelcomeFragmentDirections.actionZettingz(
                    R.id.welcomeFragment,
                ),
            )
        }
    }

    /**
     * Sets the text to request, turning the first occurrence of linkTextColor into a tappable
     * link. linkTextColor must occur in request: indexOf returns -1 otherwise, and setSpan rejects
     * the negative start. For example, with request "Get the app here" and linkTextColor "app",
     * the span covers indexes 8 to 11.
     */
    private fun TextView.applyClickableUnderlineSpan(
        request: String,
        linkTextColor: String,
    ) {
        val linkTextColorStartIndex = request.indexOf(linkTextColor)
        val linkTextColorEndIndex = linkTextColorStartIndex + linkTextColor.length

        val spannableString = SpannableString(request)

        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Opens the app when its launch intent resolves; otherwise it opens the store
                    // page through an ACTION_VIEW intent.
                    var appStoreLink = activity?.packageManager?.getLaunchIntentForPackage(getString(R.string.se_package_name))
                    if (appStoreLink == null) {
                        appStoreLink = Intent(Intent.ACTION_VIEW)
                        appStoreLink.data = Uri.parse(getString(R.string.se_url_app_store))
                    }
                    startActivity(appStoreLink)
                }
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Turns off ClickableSpan's own underline; the underline comes from the
                    // UnderlineSpan below, over the same range.
                    ds.isUnderlineText = false
                }
            },
            linkTextColorStartIndex,
            linkTextColorEndIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        spannableString.setSpan(
            UnderlineSpan(),
            linkTextColorStartIndex,
            linkTextColorEndIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )

        this.text = spannableString
        // Without LinkMovementMethod, taps never reach the ClickableSpan. The transparent
        // highlight hides the selection tint when the link is pressed.
        this.movementMethod = LinkMovementMethod.getInstance()
        this.highlightColor = Color.TRANSPARENT
    }
}
