/*
 * Lets the dependency graph fill the injected fields of a CommentsFragment.
 */
package com.norletix.go_app.features.comments;

public interface CommentsFragment_GeneratedInjector {
  void injectCommentsFragment(CommentsFragment commentsFragment);
}
