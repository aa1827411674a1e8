/*
 * Runs when a Google sign-out task ends, whether it succeeded or failed, and then opens Google's
 * sign-in screen with request code 10000. The activity's onActivityResult has to handle that code
 * to receive the chosen account.
 */
package com.melnetro.worldtalk.ui.register;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import melnetro.basecode.util.Logger;

class RegisterSelectGoogleSignOutListener implements OnCompleteListener<Void> {
  final RegisterSelectActivity activity;

  RegisterSelectGoogleSignOutListener(RegisterSelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete(@NonNull Task<Void> task) {
    Logger.log("清除google账户");
    Intent signInIntent = activity.googleSignInClient.getSignInIntent();
    activity.startActivityForResult(signInIntent, 10000);
  }
}
