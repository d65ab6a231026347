package com.norletix.go_app.features.attachments.documents.list.remote;

/**
 * Implemented by the component that fills the injected fields of a RemoteDocumentListFragment.
 */
public interface RemoteDocumentListFragment_GeneratedInjector {
  void injectRemoteDocumentListFragment(RemoteDocumentListFragment remoteDocumentListFragment);
}
