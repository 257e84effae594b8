package com.xq.qyad.ui;

/** The second host flavour: the same screen as MainActivity. */
public class MainStepActivity extends MainActivity {
}
