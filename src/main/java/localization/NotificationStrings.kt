package localization

/**
 * Every non-English app language, French included, shows the es text; an empty es string falls
 * back to en.
 */
object NotificationStrings {
    val Push = StringResource("Push", "Empuje")
    val PushDescription = StringResource("Toggle on to receive push notifications on each device logged into Acme Mobile.", "Actívala para recibir notificaciones push en cada dispositivo conectado a Acme Mobile.")
    val DeviceExclusionNote = StringResource("Devices that have notifications turned off in device settings are excluded.", "Se excluyen los dispositivos que tienen las notificaciones desactivadas en la configuración del dispositivo.")

    val Email = StringResource("Email", "Correo electrónico")
    /**
     * LocalizedStrings.localize fills the \$\$\$ placeholder with its replacement argument; with
     * null it is dropped, leaving "sent to ."
     */
    val EmailAlertRecipients = StringResource("Choose whether any alert emails are sent to \$\$\$.", "Elija si se envían correos electrónicos de alerta a \$\$\$.")
    val EmailRequiresAddress = StringResource("Email notifications can only be enabled if an email address is provided. Add an email at account.acme.example", "Las notificaciones por correo electrónico sólo se pueden activar si se proporciona una dirección de correo electrónico. Añade un correo electrónico en account.acme.example")
    /**
     * Both languages carry the same placeholder, so one replacement value serves either text.
     */
    val EmailUnconfirmed = StringResource("Email notifications can’t be sent to \$\$\$ until that address is confirmed. Please check for the confirmation instructions sent to that address.",
                                        "No se pueden enviar notificaciones por correo electrónico a \$\$\$ hasta que se confirme esa dirección. Por favor, compruebe las instrucciones de confirmación enviadas a esa dirección.")
    val EmailExclusionNote = StringResource("This does not disable emails from Saved Reports, Inspection Workflows you're specifically added to, or essential system communications like password reset and user invitations.",
                                        "Esto no inhabilita los correos electrónicos de los informes guardados, los flujos de trabajo de inspección a los que se le ha añadido específicamente ni las comunicaciones esenciales del sistema, como el restablecimiento de la contraseña y las invitaciones de usuario.")

    val CommentMention = StringResource("Comment Mention", "Comentario Mención")
    val CommentMentionDescription = StringResource("When another user mentions you in a comment on a record", "Cuando otro usuario te menciona en un comentario de un registro")
}
