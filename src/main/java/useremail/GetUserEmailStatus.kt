/*
 * Turns a user into an email toggle status, fetching the user through GetUser2 when none is
 * passed.
 */
package useremail

import com.norletix.fleetiomultiplatform.core.user.domain.model.User
import com.norletix.fleetiomultiplatform.core.network.ApiResult
import com.norletix.fleetiomultiplatform.core.user.domain.model.EmailStatus

public class GetUserEmailStatus(
    private val getUser: GetUser2
) {
    public suspend operator fun invoke(user: User?): EmailStatus {
        // Any fetch result that is not a Success falls back to ToggleEmpty.
        val currentUser = user ?: (getUser() as? ApiResult.Success<User>)?.data ?: return EmailStatus.ToggleEmpty

        return when {
            // A confirmed user with an email and nothing pending gets the message. Any pending
            // email is caught next, before the missing-email check.
            currentUser.confirmedAt != null && currentUser.unconfirmedEmail == null && currentUser.email != null ->
                EmailStatus.ToggleWithMessage(currentUser.email)
            currentUser.unconfirmedEmail != null -> EmailStatus.ToggleWithError(currentUser.unconfirmedEmail)
            currentUser.email == null -> EmailStatus.ToggleLoading
            else -> EmailStatus.ToggleEmpty
        }
    }
}
