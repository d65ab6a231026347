/*
 * Base for list screens: inflates a FragmentListBinding as the fragment's view, turns on the
 * options menu in onCreate, and leaves each subclass to supply emptyListMessage.
 */
package com.norletix.go_app.views.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.norletix.go_app.BaseFragment
import com.norletix.go_app.databinding.FragmentListBinding

abstract class ListFragment : BaseFragment() {

    /**
     * Assigned only in onCreateView; because it is lateinit, reading it before then throws.
     */
    protected lateinit var binding: FragmentListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
            binding = FragmentListBinding.inflate(inflater, container, false)
            return binding.root
        }

    abstract val emptyListMessage: String?
}
