/*
 * Builds a single EquipmentUseCases bundle that groups the equipment feature's operations and
 * wires each use case to the repository it reads or writes. The equipment, type and status
 * repositories come from RepositoryModule, while the group and contact repositories must be bound
 * elsewhere in the singleton graph.
 */
package com.norletix.go_app.features.equipmentv2.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import com.norletix.go_app.core.domain.repository.GroupsRepository
import com.norletix.go_app.core.domain.use_case.GetGroups
import com.norletix.go_app.features.contacts.domain.repository.ContactsRepository
import com.norletix.go_app.features.contacts.domain.use_case.GetContacts
import com.norletix.go_app.features.equipmentv2.domain.repository.EquipmentRepository
import com.norletix.go_app.features.equipmentv2.domain.repository.EquipmentStatusRepository
import com.norletix.go_app.features.equipmentv2.domain.repository.EquipmentTypeRepository
import com.norletix.go_app.features.equipmentv2.domain.use_case.EquipmentUseCases
import com.norletix.go_app.features.equipmentv2.domain.use_case.GetEquipment
import com.norletix.go_app.features.equipmentv2.domain.use_case.GetEquipmentStatus
import com.norletix.go_app.features.equipmentv2.domain.use_case.GetEquipmentTypes
import com.norletix.go_app.features.equipmentv2.domain.use_case.GetEquipments
import com.norletix.go_app.features.equipmentv2.domain.use_case.UpdateEquipment

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object UseCaseModule {
    /**
     * Because the bundle is a singleton, each use case keeps the repository it got at first
     * injection for the app's lifetime. getWatchers reuses the contacts feature's GetContacts, so
     * watchers are fetched as ordinary contacts. getEquipments, getEquipment and updateEquipment
     * share one equipmentRepository. A new field added to EquipmentUseCases without a default must
     * also be passed here.
     */
    @Provides
    @Singleton
    fun providesEquipmentUseCases(
        equipmentRepository: EquipmentRepository,
        equipmentTypeRepository: EquipmentTypeRepository,
        groupRepository: GroupsRepository,
        contactsRepository: ContactsRepository,
        equipmentStatusRepository: EquipmentStatusRepository
    ) = EquipmentUseCases(
        getEquipments = GetEquipments(equipmentRepository),
        getEquipment = GetEquipment(equipmentRepository),
        getEquipmentTypes = GetEquipmentTypes(equipmentTypeRepository),
        getGroups = GetGroups(groupRepository),
        getWatchers = GetContacts(contactsRepository),
        getEquipmentStatus = GetEquipmentStatus(equipmentStatusRepository),
        updateEquipment = UpdateEquipment(equipmentRepository)
    )
}
