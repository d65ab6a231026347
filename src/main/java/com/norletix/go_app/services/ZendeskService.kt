/*
 * Sets up the Zendesk SDKs from the app's Environment settings and builds Intents that open its
 * support screens. Support and AnswerBot are initialised on the Zendesk core instance, so
 * initalizeSDK runs its init calls core first. setIdentity ties later requests to the signed-in
 * user or to an anonymous one. Each intent method uses the stored context with a fixed label, tag
 * pair or article id.
 */
package com.norletix.go_app.services

import com.norletix.go.common.session.services.SessionService
import android.content.Context
import android.content.Intent
import com.norletix.go_app.Environment
import zendesk.answerbot.AnswerBot
import zendesk.answerbot.AnswerBotEngine
import zendesk.chat.Chat
import zendesk.chat.ChatEngine
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.messaging.MessagingActivity
import zendesk.support.Support
import zendesk.support.SupportEngine
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.guide.ViewArticleActivity
import zendesk.support.request.RequestActivity
import zendesk.support.requestlist.RequestListActivity

class ZendeskService(val context: Context) {

    companion object {
        private const val SHOP_DETAIL_TAG = "shop_detail_support"
        private const val FEEDBACK_TAG = "feedback"
        private const val MOBILE_TAG = "mobile"
        private const val TRAINING_VIDEO_ARTICLE_ID = 360044769251L
        private const val RELEASE_NOTES_ARTICLE_ID = 360019213672L
        private const val OFFLINE_SETTINGS_ARTICLE_ID = 360021572831L
    }

    fun initalizeSDK() {
        val env = Environment.getInstance(context)
        // A missing URL or app id falls back to an empty string, while the client id is passed on
        // as it is.
        Zendesk.INSTANCE.init(context, env.zendeskUrl ?: "", env.zendeskAppId ?: "", env.zendeskClientId)
        Support.INSTANCE.init(Zendesk.INSTANCE)
        AnswerBot.INSTANCE.init(Zendesk.INSTANCE, Support.INSTANCE)
        // Chat is initialised only when the environment has an account id.
        env.zendeskAccountId?.let {
            Chat.INSTANCE.init(context, it)
        }
    }

    fun setIdentity() {
        val sessionService = SessionService(context)
        val user = sessionService.getUser()
        // With no user in the session the identity stays fully anonymous, otherwise it carries the
        // user's display text and email.
        if (user == null) {
            Zendesk.INSTANCE.setIdentity(AnonymousIdentity())
        } else {
            val identity = AnonymousIdentity.Builder()
                .withNameIdentifier(user.displayText())
                .withEmailIdentifier(user.email)
                .build()
            Zendesk.INSTANCE.setIdentity(identity)
        }
    }

    fun contactUsIntent(): Intent {
        val answerBotEngine = AnswerBotEngine.engine()
        val supportEngine = SupportEngine.engine()
        val chatEngine = ChatEngine.engine()
        // The three engines are combined in one messaging screen.
        return MessagingActivity.builder().withEngines(answerBotEngine, chatEngine, supportEngine).intent(context)
    }

    fun helpCenterIntent(): Intent {
        // The help center lists only content labelled with the mobile tag.
        return HelpCenterActivity.builder().withLabelNames(MOBILE_TAG).intent(context)
    }

    fun offlineSettingsIntent(): Intent {
        // The article screens all hide the contact-us button.
        return ViewArticleActivity.builder(OFFLINE_SETTINGS_ARTICLE_ID).withContactUsButtonVisible(false).intent(context)
    }

    fun provideFeedbackIntent(): Intent {
        // Feedback requests are tagged mobile and feedback, while shop directory requests swap
        // feedback for the shop detail tag.
        return RequestActivity.builder().withTags(MOBILE_TAG, FEEDBACK_TAG).intent(context)
    }

    fun releaseNotesIntent(): Intent {
        return ViewArticleActivity.builder(RELEASE_NOTES_ARTICLE_ID).withContactUsButtonVisible(false).intent(context)
    }

    fun tutorialVideosIntent(): Intent {
        return ViewArticleActivity.builder(TRAINING_VIDEO_ARTICLE_ID).withContactUsButtonVisible(false).intent(context)
    }

    fun shopDirectorySupportIntent(): Intent {
        return RequestActivity.builder().withTags(MOBILE_TAG, SHOP_DETAIL_TAG).intent(context)
    }

    fun userTicketsIntent(): Intent {
        return RequestListActivity.builder().intent(context)
    }
}
