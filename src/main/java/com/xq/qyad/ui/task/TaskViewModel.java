package com.xq.qyad.ui.task;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel of the task tab; TaskFragment obtains it and keeps its state in its own fields.
 */
public class TaskViewModel extends ViewModel {
}
