package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class BackClickListener implements MessageDialog.ButtonClickListener {
  final AddCredentialsFragment.Submission submission;
  BackClickListener(AddCredentialsFragment.Submission submission){
    this.submission = submission;
  }
  @Override
  public void onButtonClick() {
    AddCredentialsFragment.handleBack(submission.fragment);
  }
}
