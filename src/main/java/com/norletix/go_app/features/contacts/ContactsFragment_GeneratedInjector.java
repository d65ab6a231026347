/*
 * Declares the member-injection entry point that fills the injected fields of a ContactsFragment.
 */
package com.norletix.go_app.features.contacts;

public interface ContactsFragment_GeneratedInjector {
  void injectContactsFragment(ContactsFragment contactsFragment);
}
