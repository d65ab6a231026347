/*
 * Lists account features by the string name each one carries.
 */
package account.data

enum class AccountFeature(val featureName: String) {
    AUTO_INTEGRATE_MODULE("auto_integrate_module");
}
