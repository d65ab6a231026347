/*
 * Converts the user between its domain form, User, and its network form, UserDto, in both
 * directions. Each function names the same 26 properties in the same order and passes every value
 * across unchanged, with no renaming, defaults or checks. A round trip from User to UserDto and
 * back therefore gives the same values for all 26. A property added to both types must also be
 * added to both functions, or it is dropped during conversion.
 */
package com.norletix.go.core.data.mapper

import com.norletix.go.common.model.User
import com.norletix.go.core.data.remote.dto.UserDto

/**
 * Password fields are carried over like every other property, so whatever currentPassword,
 * password and passwordConfirmation hold on the User ends up in the DTO.
 */
fun User.toDto(): UserDto {
    return UserDto(
        id = this.id,
        username = this.username,
        email = this.email,
        timeZoneName = this.timeZoneName,
        timeZoneOffsetInSeconds = this.timeZoneOffsetInSeconds,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
        hasMultipleAccounts = this.hasMultipleAccounts,
        firstName = this.firstName,
        lastName = this.lastName,
        defaultImageUrl = this.defaultImageUrl,
        fuelEconomyUnits = this.fuelEconomyUnits,
        contactId = this.contactId,
        technician = this.technician,
        confirmedAt = this.confirmedAt,
        unconfirmedEmail = this.unconfirmedEmail,
        currentPassword = this.currentPassword,
        password = this.password,
        passwordConfirmation = this.passwordConfirmation,
        comments = this.comments,
        commentsAttributes = this.commentsAttributes,
        images = this.images,
        imagesAttributes = this.imagesAttributes,
        documents = this.documents,
        documentsAttributes = this.documentsAttributes,
        attachmentPermissions = this.attachmentPermissions
    )
}

/**
 * Each User parameter must accept the matching DTO field's type, including its nullability, or
 * this call will not compile.
 */
fun UserDto.toUser(): User {
    return User(
        id = this.id,
        username = this.username,
        email = this.email,
        timeZoneName = this.timeZoneName,
        timeZoneOffsetInSeconds = this.timeZoneOffsetInSeconds,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
        hasMultipleAccounts = this.hasMultipleAccounts,
        firstName = this.firstName,
        lastName = this.lastName,
        defaultImageUrl = this.defaultImageUrl,
        fuelEconomyUnits = this.fuelEconomyUnits,
        contactId = this.contactId,
        technician = this.technician,
        confirmedAt = this.confirmedAt,
        unconfirmedEmail = this.unconfirmedEmail,
        currentPassword = this.currentPassword,
        password = this.password,
        passwordConfirmation = this.passwordConfirmation,
        comments = this.comments,
        commentsAttributes = this.commentsAttributes,
        images = this.images,
        imagesAttributes = this.imagesAttributes,
        documents = this.documents,
        documentsAttributes = this.documentsAttributes,
        attachmentPermissions = this.attachmentPermissions
    )
}
