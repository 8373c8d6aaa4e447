/*
 * Shows twelve zodiac-sign images. A tap on one puts that sign's picture in a second image slot,
 * records the sign's name and runs a timed progress dialog. It then swaps the container R.id.frame
 * to a new signs fragment that gets the name under the key "signs". Each listener starts a
 * background thread that calls its own doSomeTasks counter twice, sleeping 1.2 s after each call
 * and posting the result to the dialog through progressBarHandler, then sleeps once more and
 * commits the swap. All listeners share the fields sign, progressBar, progressBarStatus, fileSize
 * and worker, so every tap resets the shared counters and takes over from any earlier thread.
 */
package pisces.findyourfate.com;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class compatibility
  extends Fragment
{
  ImageView taursign;
  /**
   * Image slot that every listener sets to the drawable of the tapped sign, so the user sees which
   * sign was picked while the dialog runs.
   */
  ImageView othersign;
  ImageView aries;
  ImageView taurus;
  ImageView gemini;
  ImageView cancer;
  ImageView leo;
  ImageView virgo;
  ImageView libra;
  ImageView scorp;
  ImageView sagg;
  ImageView capri;
  ImageView aquar;
  ImageView pisces;
  /**
   * Holds the inflated layout that onCreateView returns; every view lookup below goes through it,
   * so it must be assigned before any findViewById call.
   */
  View rootView;
  /**
   * Name of the most recently tapped sign, one of the twelve literals set by the listeners. It is
   * written on the UI thread and read by a worker thread when that thread builds the arguments for
   * the next screen.
   */
  String sign;
  /**
   * Dialog of the latest tap. Each tap replaces it, and both the posted progress updates and the
   * final dismiss read whatever dialog the field holds at that moment.
   */
  ProgressDialog progressBar;
  /**
   * Last value returned by doSomeTasks: 0 after a tap's reset, 10 after the first call and 100
   * after the second. Worker loops run while it is below 20, the dialog's maximum, so two calls
   * are enough to end them.
   */
  private int progressBarStatus = 0;
  /**
   * A Handler built with no Looper argument binds to the Looper of the thread that creates the
   * fragment. Posting through it moves each setProgress call off the worker thread and onto that
   * thread.
   */
  private Handler progressBarHandler = new Handler();
  /**
   * Counter that doSomeTasks advances one step at a time. It is reset to 0 on each tap, reaches
   * 100000 after the first call and 1000001 after the second.
   */
  private long fileSize = 0L;
  /**
   * The thread of the latest tap. Only it hands off to the result screen; a tap's thread that a
   * later tap has taken over ends without doing so.
   */
  private volatile Thread worker;
  
  /**
   * Builds the view, picks the layout from the device's user-agent string and attaches one click
   * listener to each of the twelve sign images. It returns rootView, which the hosting activity
   * places on screen.
   */
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    rootView = inflater.inflate(R.layout.compattab, container, false);
    // A WebView is created only to read its default user-agent string. It is destroyed right away,
    // so it holds no resources once the string has been read.
    WebView webView = new WebView(getActivity());
    String userAgent = webView.getSettings().getUserAgentString();
    webView.destroy();
    // Phones get the compact layout, tablets the wide one
    if (userAgent.contains("Mobile")) {
      rootView = inflater.inflate(R.layout.compat, container, false);
    } else {
      rootView = inflater.inflate(R.layout.compattab, container, false);
    }
    // Both layouts must define every id looked up here. findViewById returns null for a missing
    // id, and the setOnClickListener calls below would then throw.
    taursign = (ImageView) rootView.findViewById(R.id.taurview);
    othersign = (ImageView) rootView.findViewById(R.id.signview);
    aries = (ImageView) rootView.findViewById(R.id.aries);
    taurus = (ImageView) rootView.findViewById(R.id.taur);
    gemini = (ImageView) rootView.findViewById(R.id.gemin);
    cancer = (ImageView) rootView.findViewById(R.id.cancer);
    leo = (ImageView) rootView.findViewById(R.id.leo);
    virgo = (ImageView) rootView.findViewById(R.id.virgo);
    libra = (ImageView) rootView.findViewById(R.id.libra);
    scorp = (ImageView) rootView.findViewById(R.id.scorp);
    sagg = (ImageView) rootView.findViewById(R.id.sagg);
    capri = (ImageView) rootView.findViewById(R.id.capri);
    aquar = (ImageView) rootView.findViewById(R.id.aquar);
    pisces = (ImageView) rootView.findViewById(R.id.pisces);
    // Each of the twelve listeners runs the same flow and differs only in the sign name and the
    // drawable it shows. Each one defines its own doSomeTasks, yet all of them read and write the
    // same fragment fields.
    aries.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // Shows the tapped sign in the second slot before the dialog opens, so the choice stays
        // visible behind it.
        othersign.setImageResource(R.drawable.aries);
        sign = "Aries";
        // A new dialog is created on each click and stored in a single shared field, so the
        // previous tap's dialog is closed first. If clicks overlap, an older thread still updates
        // whichever dialog was created last.
        if (progressBar != null) progressBar.dismiss();
        // The dialog takes its context from the tapped view, which belongs to the hosting
        // activity's window.
        progressBar = new ProgressDialog(view.getContext());
        // getActivity() returns null once the fragment is detached. Here it is only used to load
        // the drawable for the bar.
        progressBar.setProgressDrawable(getActivity().getResources()
          .getDrawable(R.drawable.progress));
        // A cancelable dialog closes on the back key. The worker thread keeps running after that,
        // and it still swaps the fragment unless a later tap replaces it or the fragment is
        // removed.
        progressBar.setCancelable(true);
        progressBar.setTitle("Please Wait ...");
        progressBar.setMessage("Compatibility  Calculation in progress..  ");
        progressBar.setIcon(R.drawable.compat);
        // The horizontal style gives a determinate bar driven by setProgress.
        progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressBar.setProgress(0);
        // The maximum of 20 matches the loop bound below. The second value posted, 100, is past
        // it, so the last update draws the bar full.
        progressBar.setMax(20);
        progressBar.show();
        // Both counters must be reset before the thread starts. Otherwise a second tap would find
        // progressBarStatus at 100 and skip the loop entirely. It would also find fileSize at
        // 1000001, so doSomeTasks would return 100 at once.
        progressBarStatus = 0;
        fileSize = 0L;
        (worker = new Thread(new Runnable()
        {
          // Runs on the worker thread, so the counting and the sleeps never block the UI. Trace
          // for a lone tap: call 1 gives 10, sleep, post 10; call 2 gives 100, sleep, post 100;
          // final sleep; swap. The handoff therefore comes about 3.6 s after the tap, plus
          // counting time.
          public void run()
          {
            // Runs exactly twice when no other tap intervenes, because 10 is below 20 and 100 is
            // not.
            while (progressBarStatus < 20)
            {
              progressBarStatus = doSomeTasks();
              try
              {
                // Paces the bar so each step stays visible for 1.2 s before the update is posted.
                Thread.sleep(1200L);
              }
              catch (InterruptedException e)
              {
                e.printStackTrace();
              }
              // The posted runnable reads progressBarStatus when it runs on the Handler's thread,
              // not when it is posted. It can therefore show a value written later by this or
              // another thread.
              progressBarHandler.post(new Runnable()
              {
                public void run()
                {
                  progressBar.setProgress(progressBarStatus);
                }
              });
            }
            // Once the loop ends, this test fails only if a later tap has reset progressBarStatus
            // to 0 in the meantime. In that case the thread ends without a handoff.
            if (progressBarStatus >= 20)
            {
              try
              {
                // Keeps the full bar on screen for another 1.2 s before the swap.
                Thread.sleep(1200L);
              }
              catch (InterruptedException e)
              {
                e.printStackTrace();
              }
              // A later tap has taken over from this thread, or the user has left this screen.
              if (worker != Thread.currentThread() || !isAdded()) return;
              // A fresh signs fragment is built for every handoff, and the only input it receives
              // is the bundle below.
              Fragment newFragment = new signs();
              Bundle args = new Bundle();
              // sign is read here, at the end of the thread, not captured at click time. If
              // another sign is tapped while this thread is still running, the later tap's thread
              // passes on the later choice.
              args.putString("signs", sign);
              newFragment.setArguments(args);
              // getFragmentManager() needs the fragment to be attached. The isAdded test just
              // above is what keeps the manager present at this point.
              FragmentTransaction transaction = getFragmentManager().beginTransaction();
              // bottom_in animates the incoming fragment and top_out the outgoing one.
              transaction.setCustomAnimations(R.anim.bottom_in, R.anim.top_out);
              // replace removes every fragment currently held by R.id.frame and adds the new one,
              // so this screen goes away if it sits in that container.
              transaction.replace(R.id.frame, newFragment);
              // State loss is allowed: the user may have put the app in the background meanwhile.
              transaction.commitAllowingStateLoss();
              // The dialog is closed only after the commit. Because this thread passed the worker
              // test, progressBar normally holds the dialog that its own tap created.
              progressBar.dismiss();
            }
          }
        })).start();
      }
      
      // Counts fileSize up by one per step. It returns 10 on the step where fileSize equals
      // 100000; otherwise it runs on until fileSize passes 1000000 and returns 100. Trace from 0:
      // 100000 steps give 10. From 100000: the next steps reach 1000001 and give 100.
      public int doSomeTasks()
      {
        while (fileSize <= 1000000L)
        {
          fileSize += 1L;
          // The test is for equality, so only a call that starts below 100000 can return 10. A
          // call starting at or above 100000 always counts on to the end.
          if (fileSize == 100000L) {
            return 10;
          }
        }
        return 100;
      }
    });
    // Taurus listener: same flow as Aries, with the name "Taurus" and the taurus drawable. Here
    // sign is set before the image, but both run on the UI thread before the worker starts, so the
    // order has no effect.
    taurus.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        sign = "Taurus";
        othersign.setImageResource(R.drawable.taurus);
        // The earlier tap's dialog is closed before the field takes the new one. The earlier
        // thread then fails its worker test and returns before reaching its own dismiss.
        if (progressBar != null) progressBar.dismiss();
        progressBar = new ProgressDialog(view.getContext());
        progressBar.setProgressDrawable(getActivity().getResources()
          .getDrawable(R.drawable.progress));
        progressBar.setCancelable(true);
        progressBar.setTitle("Please Wait ...");
        progressBar.setMessage("Compatibility Calculation in progress..  ");
        progressBar.setIcon(R.drawable.compat);
        progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressBar.setProgress(0);
        progressBar.setMax(20);
        progressBar.show();
        progressBarStatus = 0;
        fileSize = 0L;
        (worker = new Thread(new Runnable()
        {
          public void run()
          {
            while (progressBarStatus < 20)
            {
              // Same two-step trace as the Aries thread: 10 on the first pass, then 100, which
              // ends the loop.
              progressBarStatus = doSomeTasks();
              try
              {
                Thread.sleep(1200L);
              }
              catch (InterruptedException e)
              {
                e.printStackTrace();
              }
              progressBarHandler.post(new Runnable()
              {
                public void run()
                {
                  progressBar.setProgress(progressBarStatus);
                }
              });
            }
            if (progressBarStatus >= 20)
            {
              try
              {
                Thread.sleep(1200L);
              }
              catch (InterruptedException e)
              {
                e.printStackTrace();
              }
              if (worker != Thread.currentThread() || !isAdded()) return;
              Fragment newFragment = new signs();
              Bundle args = new Bundle();
              args.putString("signs", sign);
              newFragment.setArguments(args);
              FragmentTransaction transaction = getFragmentManager().beginTransaction();
              transaction.setCustomAnimations(R.anim.bottom_in, R.anim.top_out);
              transaction.replace(R.id.frame, newFragment);
              // Committing while state loss is allowed also lets the swap go through after the
              // activity has saved its state, for example when the user pressed home during the
              // 3.6 s wait.
              transaction.commitAllowingStateLoss();
              progressBar.dismiss();
            }
          }
        })).start();
      }
      
      public int doSomeTasks()
      {
        while (fileSize <= 1000000L)
        {
          fileSize += 1L;
          if (fileSize == 100000L) {
            return 10;
          }
        }
        return 100;
      }
    });
    gemini.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // Gemini listener. The string "Gemini" is what the next screen receives under the key
        // "signs".
        sign = "Gemini";
        othersign.setImageResource(R.drawable.gemini);
        if (progressBar != null) progressBar.dismiss();
        progressBar = new ProgressDialog(view.getContext());
        progressBar.setProgressDrawable(getActivity().getResources()
          .getDrawable(R.drawable.progress));
        progressBar.setCancelable(true);
        progressBar.setTitle("Please Wait ...");
        progressBar.setMessage("Compatibility Calculation in progress..  ");
        progressBar.setIcon(R.drawable.compat);
        progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressBar.setProgress(0);
        // The bar goes from 0 to 20. Its first update is 10, which shows it half full, and its
        // second is 100, which shows it full.
        progressBar.setMax(20);
        progressBar.show();
        progressBarStatus = 0;
        fileSize = 0L;
        (worker = new Thread(new Runnable()
        {
          public void run()
          {
            // If the user taps another sign while this loop runs, the new tap resets the shared
            // progressBarStatus to 0. This loop then runs more passes before it can exit.
            while (progressBarStatus < 20)
            {
              progressBarStatus = doSomeTasks();
              try
              {
                Thread.sleep(1200L);
              }
              catch (InterruptedException e)
              {
                e.printStackTrace();
              }
              progressBarHandler.post(new Runnable()
              {
                public void run()
                {
                  progressBar.setProgress(progressBarStatus);
                }
              });
            }
            if (progressBarStatus >= 20)
            {
              try
              {
                Thread.sleep(1200L);
              }
              catch (InterruptedException e)
              {
                e.printStackTrace();
              }
              // Example: Gemini is tapped, then Leo 1 s later. When the Gemini thread reaches this
              // test, worker already points to the Leo thread, so it returns and only the Leo
              // thread swaps screens.
              if (worker != Thread.currentThread() || !isAdded()) return;
              Fragment newFragment = new signs();
              Bundle args = new Bundle();
              args.putString("signs", sign);
              newFragment.setArguments(args);
              FragmentTransaction transaction = getFragmentManager().beginTransaction();
              transaction.setCustomAnimations(R.anim.bottom_in, R.anim.top_out);
              transaction.replace(R.id.frame, newFragment);
              transaction.commitAllowingStateLoss();
              progressBar.dismiss();
            }
          }
        })).start();
      }
      
      public int doSomeTasks()
      {
        while (fileSize <= 1000000L)
        {
          fileSize += 1L;
          if (fileSize == 100000L) {
            return 10;
          }
        }
        return 100;
      }
    });
    cancer.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // Cancer listener. Only the sign string and the drawable differ from the other listeners.
        sign = "Cancer";
        othersign.setImageResource(R.drawable.cancer);
        if (progressBar != null) progressBar.dismiss();
        progressBar = new ProgressDialog(view.getContext());
        progressBar.setProgressDrawable(getActivity().getResources()
          .getDrawable(R.drawable.progress));
        progressBar.setCancelable(true);
        progressBar.setTitle("Please Wait ...");
        progressBar.setMessage("Compatibility Calculation in progress..  ");
        progressBar.setIcon(R.drawable.compat);
        progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressBar.setProgress(0);
        progressBar.setMax(20);
        progressBar.show();
        // The reset happens on the UI thread just before the new worker starts, so the new
        // worker's first doSomeTasks call counts from 0.
        progressBarStatus = 0;
        fileSize = 0L;
        (worker = new Thread(new Runnable()
        {
          public void run()
          {
            while (progressBarStatus < 20)
            {
              // Both doSomeTasks calls of this thread run here, one after the other, on the worker
              // thread.
              progressBarStatus = doSomeTasks();
              try
              {
                Thread.sleep(1200L);
              }
              catch (InterruptedException e)
              {
                e.printStackTrace();
              }
              progressBarHandler.post(new Runnable()
              {
                public void run()
                {
                  progressBar.setProgress(progressBarStatus);
                }
              });
            }
            if (progressBarStatus >= 20)
            {
              try
              {
                Thread.sleep(1200L);
              }
              catch (InterruptedException e)
              {
                e.printStackTrace();
              }
              if (worker != Thread.currentThread() || !isAdded()) return;
              Fragment newFragment = new signs();
              Bundle args = new Bundle();
              // The value under "signs" is read from the shared field at this moment, so it names
              // the sign of the latest tap.
              args.putString("signs", sign);
              newFragment.setArguments(args);
              FragmentTransaction transaction = getFragmentManager().beginTransaction();
              transaction.setCustomAnimations(R.anim.bottom_in, R.anim.top_out);
              transaction.replace(R.id.frame, newFragment);
              transaction.commitAllowingStateLoss();
              progressBar.dismiss();
            }
          }
        })).start();
      }
      
      public int doSomeTasks()
      {
        while (fileSize <= 1000000L)
        {
          fileSize += 1L;
          if (fileSize == 100000L) {
            return 10;
          }
        }
        return 100;
      }
    });
    leo.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // Leo listener. It sets the sign to "Leo" and shows the leo drawable in the second slot.
        sign = "Leo";
        othersign.setImageResource(R.drawable.leo);
        if (progressBar != null) progressBar.dismiss();
        progressBar = new ProgressDialog(view.getContext());
        progressBar.setProgressDrawable(getActivity().getResources()
          .getDrawable(R.drawable.progress));
        progressBar.setCancelable(true);
        progressBar.setTitle("Please Wait ...");
        progressBar.setMessage("Compatibility Calculation in progress..  ");
        progressBar.setIcon(R.drawable.compat);
        progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressBar.setProgress(0);
        progressBar.setMax(20);
        progressBar.show();
        progressBarStatus = 0;
        fileSize = 0L;
        (worker = new Thread(new Runnable()
        {
          public void run()
          {
            while (progressBarStatus < 20)
            {
              progressBarStatus = doSomeTasks();
              try
              {
                // The first of the three 1.2 s sleeps falls between the first count and the first
                // progress update.
                Thread.sleep(1200L);
              }
              catch (InterruptedException e)
              {
                e.printStackTrace();
              }
              progressBarHandler.post(new Runnable()
              {
                public void run()
                {
                  progressBar.setProgress(progressBarStatus);
                }
              });
            }
            if (progressBarStatus >= 20)
            {
              try
              {
                Thread.sleep(1200L);
              }
              catch (InterruptedException e)
              {
                e.printStackTrace();
              }
              // Also returns when the fragment has been removed, so no transaction is started
              // through a detached fragment.
              if (worker != Thread.currentThread() || !isAdded()) return;
              Fragment newFragment = new signs();
              Bundle args = new Bundle();
              args.putString("signs", sign);
              newFragment.setArguments(args);
              FragmentTransaction transaction = getFragmentManager().beginTransaction();
              transaction.setCustomAnimations(R.anim.bottom_in, R.anim.top_out);
              transaction.replace(R.id.frame, newFragment);
              transaction.commitAllowingStateLoss();
              progressBar.dismiss();
            }
          }
        })).start();
      }
      
      public int doSomeTasks()
      {
        while (fileSize <= 1000000L)
        {
          fileSize += 1L;
          if (fileSize == 100000L) {
            return 10;
          }
        }
        return 100;
      }
    });
    virgo.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // Virgo listener. It sets "Virgo" and the virgo drawable, then shows a new dialog with a
        // maximum of 20.
        sign = "Virgo";
        othersign.setImageResource(R.drawable.virgo);
        if (progressBar != null) progressBar.dismiss();
        progressBar = new ProgressDialog(view.getContext());
        progressBar.setProgressDrawable(getActivity().getResources()
          .getDrawable(R.drawable.progress));
        progressBar.setCancelable(true);
        progressBar.setTitle("Please Wait ...");
        progressBar.setMessage("Compatibility Calculation in progress..  ");
        progressBar.setIcon(R.drawable.compat);
        progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressBar.setProgress(0);
        progressBar.setMax(20);
        progressBar.show();
        progressBarStatus = 0;
        // fileSize drives doSomeTasks. Starting it from 0 makes the first call return 10 instead
        // of skipping straight to 100.
        fileSize = 0L;
        (worker = new Thread(new Runnable()
        {
          public void run()
          {
            while (progressBarStatus < 20)
            {
              progressBarStatus = doSomeTasks();
              try
              {
                Thread.sleep(1200L);
              }
              catch (InterruptedException e)
              {
                e.printStackTrace();
              }
              progressBarHandler.post(new Runnable()
              {
                public void run()
                {
                  // This runs on the Handler's thread and updates whichever dialog progressBar
                  // holds when it runs.
                  progressBar.setProgress(progressBarStatus);
                }
              });
            }
            if (progressBarStatus >= 20)
            {
              try
              {
                Thread.sleep(1200L);
              }
              catch (InterruptedException e)
              {
                e.printStackTrace();
              }
              if (worker != Thread.currentThread() || !isAdded()) return;
              Fragment newFragment = new signs();
              Bundle args = new Bundle();
              args.putString("signs", sign);
              newFragment.setArguments(args);
              FragmentTransaction transaction = getFragmentManager().beginTransaction();
              transaction.setCustomAnimations(R.anim.bottom_in, R.anim.top_out);
              transaction.replace(R.id.frame, newFragment);
              // The swap is queued by the commit. The dismiss below closes the dialog right after
              // it.
              transaction.commitAllowingStateLoss();
              progressBar.dismiss();
            }
          }
        })).start();
      }
      
      public int doSomeTasks()
      {
        while (fileSize <= 1000000L)
        {
          fileSize += 1L;
          if (fileSize == 100000L) {
            return 10;
          }
        }
        return 100;
      }
    });
    libra.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // Libra listener. "Libra" is stored in the shared sign field for the worker to read later.
        sign = "Libra";
        othersign.setImageResource(R.drawable.libra);
        if (progressBar != null) progressBar.dismiss();
        progressBar = new ProgressDialog(view.getContext());
        progressBar.setProgressDrawable(getActivity().getResources()
          .getDrawable(R.drawable.progress));
        // The user can cancel this dialog, but cancelling does not stop the Libra thread. The
        // thread still swaps screens after its sleeps.
        progressBar.setCancelable(true);
        progressBar.setTitle("Please Wait ...");
        progressBar.setMessage("Compatibility Calculation in progress..  ");
        progressBar.setIcon(R.drawable.compat);
        progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressBar.setProgress(0);
        progressBar.setMax(20);
        progressBar.show();
        progressBarStatus = 0;
        fileSize = 0L;
        (worker = new Thread(new Runnable()
        {
          public void run()
          {
            while (progressBarStatus < 20)
            {
              progressBarStatus = doSomeTasks();
              try
              {
                Thread.sleep(1200L);
              }
              catch (InterruptedException e)
              {
                e.printStackTrace();
              }
              progressBarHandler.post(new Runnable()
              {
                public void run()
                {
                  progressBar.setProgress(progressBarStatus);
                }
              });
            }
            if (progressBarStatus >= 20)
            {
              try
              {
                Thread.sleep(1200L);
              }
              catch (InterruptedException e)
              {
                e.printStackTrace();
              }
              // Only the thread of the most recent tap, on an attached fragment, gets past this
              // test.
              if (worker != Thread.currentThread() || !isAdded()) return;
              Fragment newFragment = new signs();
              Bundle args = new Bundle();
              args.putString("signs", sign);
              newFragment.setArguments(args);
              FragmentTransaction transaction = getFragmentManager().beginTransaction();
              transaction.setCustomAnimations(R.anim.bottom_in, R.anim.top_out);
              transaction.replace(R.id.frame, newFragment);
              transaction.commitAllowingStateLoss();
              progressBar.dismiss();
            }
          }
        })).start();
      }
      
      // The same counter as in the other listeners. Its results, 10 and 100, are the only progress
      // values this thread ever posts.
      public int doSomeTasks()
      {
        while (fileSize <= 1000000L)
        {
          fileSize += 1L;
          if (fileSize == 100000L) {
            return 10;
          }
        }
        return 100;
      }
    });
    scorp.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // Scorpio listener. Its drawable is scorpio, while the string it stores is "Scorpio".
        sign = "Scorpio";
        othersign.setImageResource(R.drawable.scorpio);
        if (progressBar != null) progressBar.dismiss();
        progressBar = new ProgressDialog(view.getContext());
        progressBar.setProgressDrawable(getActivity().getResources()
          .getDrawable(R.drawable.progress));
        progressBar.setCancelable(true);
        progressBar.setTitle("Please Wait ...");
        progressBar.setMessage("Compatibility Calculation in progress..  ");
        progressBar.setIcon(R.drawable.compat);
        progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressBar.setProgress(0);
        progressBar.setMax(20);
        progressBar.show();
        progressBarStatus = 0;
        fileSize = 0L;
        (worker = new Thread(new Runnable()
        {
          public void run()
          {
            while (progressBarStatus < 20)
            {
              progressBarStatus = doSomeTasks();
              try
              {
                Thread.sleep(1200L);
              }
              catch (InterruptedException e)
              {
                e.printStackTrace();
              }
              progressBarHandler.post(new Runnable()
              {
                public void run()
                {
                  // The second posted value, 100, is above the maximum of 20, so this update draws
                  // the bar full.
                  progressBar.setProgress(progressBarStatus);
                }
              });
            }
            if (progressBarStatus >= 20)
            {
              try
              {
                Thread.sleep(1200L);
              }
              catch (InterruptedException e)
              {
                e.printStackTrace();
              }
              if (worker != Thread.currentThread() || !isAdded()) return;
              Fragment newFragment = new signs();
              Bundle args = new Bundle();
              args.putString("signs", sign);
              newFragment.setArguments(args);
              FragmentTransaction transaction = getFragmentManager().beginTransaction();
              transaction.setCustomAnimations(R.anim.bottom_in, R.anim.top_out);
              transaction.replace(R.id.frame, newFragment);
              transaction.commitAllowingStateLoss();
              // Closes the Scorpio dialog after the swap has been committed.
              progressBar.dismiss();
            }
          }
        })).start();
      }
      
      public int doSomeTasks()
      {
        while (fileSize <= 1000000L)
        {
          fileSize += 1L;
          if (fileSize == 100000L) {
            return 10;
          }
        }
        return 100;
      }
    });
    sagg.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // Sagittarius listener. It stores "Sagittarius" and shows the sagg drawable.
        sign = "Sagittarius";
        othersign.setImageResource(R.drawable.sagg);
        if (progressBar != null) progressBar.dismiss();
        progressBar = new ProgressDialog(view.getContext());
        progressBar.setProgressDrawable(getActivity().getResources()
          .getDrawable(R.drawable.progress));
        progressBar.setCancelable(true);
        progressBar.setTitle("Please Wait ...");
        progressBar.setMessage("Compatibility Calculation in progress..  ");
        progressBar.setIcon(R.drawable.compat);
        progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressBar.setProgress(0);
        progressBar.setMax(20);
        progressBar.show();
        progressBarStatus = 0;
        fileSize = 0L;
        (worker = new Thread(new Runnable()
        {
          public void run()
          {
            while (progressBarStatus < 20)
            {
              progressBarStatus = doSomeTasks();
              try
              {
                Thread.sleep(1200L);
              }
              catch (InterruptedException e)
              {
                e.printStackTrace();
              }
              progressBarHandler.post(new Runnable()
              {
                public void run()
                {
                  // Progress updates reach the dialog only through this post, never directly from
                  // the worker thread.
                  progressBar.setProgress(progressBarStatus);
                }
              });
            }
            if (progressBarStatus >= 20)
            {
              try
              {
                Thread.sleep(1200L);
              }
              catch (InterruptedException e)
              {
                e.printStackTrace();
              }
              if (worker != Thread.currentThread() || !isAdded()) return;
              Fragment newFragment = new signs();
              Bundle args = new Bundle();
              args.putString("signs", sign);
              newFragment.setArguments(args);
              FragmentTransaction transaction = getFragmentManager().beginTransaction();
              transaction.setCustomAnimations(R.anim.bottom_in, R.anim.top_out);
              transaction.replace(R.id.frame, newFragment);
              transaction.commitAllowingStateLoss();
              progressBar.dismiss();
            }
          }
        })).start();
      }
      
      public int doSomeTasks()
      {
        // The loop bound 1000000 caps the second call: it stops once fileSize reaches 1000001 and
        // returns 100.
        while (fileSize <= 1000000L)
        {
          fileSize += 1L;
          if (fileSize == 100000L) {
            return 10;
          }
        }
        return 100;
      }
    });
    capri.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // Capricorn listener. It stores "Capricorn" and shows the capri drawable.
        sign = "Capricorn";
        othersign.setImageResource(R.drawable.capri);
        if (progressBar != null) progressBar.dismiss();
        progressBar = new ProgressDialog(view.getContext());
        progressBar.setProgressDrawable(getActivity().getResources()
          .getDrawable(R.drawable.progress));
        progressBar.setCancelable(true);
        progressBar.setTitle("Please Wait ...");
        progressBar.setMessage("Compatibility Calculation in progress..  ");
        progressBar.setIcon(R.drawable.compat);
        progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressBar.setProgress(0);
        progressBar.setMax(20);
        progressBar.show();
        progressBarStatus = 0;
        fileSize = 0L;
        (worker = new Thread(new Runnable()
        {
          public void run()
          {
            while (progressBarStatus < 20)
            {
              progressBarStatus = doSomeTasks();
              try
              {
                Thread.sleep(1200L);
              }
              catch (InterruptedException e)
              {
                e.printStackTrace();
              }
              progressBarHandler.post(new Runnable()
              {
                public void run()
                {
                  progressBar.setProgress(progressBarStatus);
                }
              });
            }
            if (progressBarStatus >= 20)
            {
              try
              {
                // The last sleep, after the loop, is what delays the swap once the bar is full.
                Thread.sleep(1200L);
              }
              catch (InterruptedException e)
              {
                e.printStackTrace();
              }
              if (worker != Thread.currentThread() || !isAdded()) return;
              Fragment newFragment = new signs();
              Bundle args = new Bundle();
              args.putString("signs", sign);
              newFragment.setArguments(args);
              FragmentTransaction transaction = getFragmentManager().beginTransaction();
              transaction.setCustomAnimations(R.anim.bottom_in, R.anim.top_out);
              transaction.replace(R.id.frame, newFragment);
              transaction.commitAllowingStateLoss();
              progressBar.dismiss();
            }
          }
        })).start();
      }
      
      public int doSomeTasks()
      {
        while (fileSize <= 1000000L)
        {
          fileSize += 1L;
          // Hitting exactly 100000 is the only way this counter returns 10. Any other path ends
          // with 100.
          if (fileSize == 100000L) {
            return 10;
          }
        }
        return 100;
      }
    });
    aquar.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // Aquarius listener. It stores "Aquarius" and shows the aquar drawable.
        sign = "Aquarius";
        othersign.setImageResource(R.drawable.aquar);
        if (progressBar != null) progressBar.dismiss();
        progressBar = new ProgressDialog(view.getContext());
        progressBar.setProgressDrawable(getActivity().getResources()
          .getDrawable(R.drawable.progress));
        progressBar.setCancelable(true);
        progressBar.setTitle("Please Wait ...");
        progressBar.setMessage("Compatibility Calculation in progress..  ");
        progressBar.setIcon(R.drawable.compat);
        progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressBar.setProgress(0);
        progressBar.setMax(20);
        progressBar.show();
        progressBarStatus = 0;
        fileSize = 0L;
        (worker = new Thread(new Runnable()
        {
          public void run()
          {
            while (progressBarStatus < 20)
            {
              // If this returns 100 on the first call, the loop exits after a single pass. That
              // happens when fileSize is already at or past 100000, for example after another
              // thread has counted it up.
              progressBarStatus = doSomeTasks();
              try
              {
                Thread.sleep(1200L);
              }
              catch (InterruptedException e)
              {
                e.printStackTrace();
              }
              progressBarHandler.post(new Runnable()
              {
                public void run()
                {
                  progressBar.setProgress(progressBarStatus);
                }
              });
            }
            if (progressBarStatus >= 20)
            {
              try
              {
                Thread.sleep(1200L);
              }
              catch (InterruptedException e)
              {
                e.printStackTrace();
              }
              if (worker != Thread.currentThread() || !isAdded()) return;
              Fragment newFragment = new signs();
              Bundle args = new Bundle();
              args.putString("signs", sign);
              newFragment.setArguments(args);
              FragmentTransaction transaction = getFragmentManager().beginTransaction();
              transaction.setCustomAnimations(R.anim.bottom_in, R.anim.top_out);
              transaction.replace(R.id.frame, newFragment);
              transaction.commitAllowingStateLoss();
              // Closing the dialog here is the last thing the Aquarius thread does before it ends.
              progressBar.dismiss();
            }
          }
        })).start();
      }
      
      public int doSomeTasks()
      {
        while (fileSize <= 1000000L)
        {
          fileSize += 1L;
          if (fileSize == 100000L) {
            return 10;
          }
        }
        return 100;
      }
    });
    pisces.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // Pisces listener. Its drawable is pisces1 and its stored name is "Pisces".
        sign = "Pisces";
        othersign.setImageResource(R.drawable.pisces1);
        if (progressBar != null) progressBar.dismiss();
        progressBar = new ProgressDialog(view.getContext());
        progressBar.setProgressDrawable(getActivity().getResources()
          .getDrawable(R.drawable.progress));
        progressBar.setCancelable(true);
        progressBar.setTitle("Please Wait ...");
        progressBar.setMessage("Compatibility Calculation in progress..  ");
        progressBar.setIcon(R.drawable.compat);
        progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressBar.setProgress(0);
        progressBar.setMax(20);
        progressBar.show();
        progressBarStatus = 0;
        fileSize = 0L;
        (worker = new Thread(new Runnable()
        {
          public void run()
          {
            while (progressBarStatus < 20)
            {
              progressBarStatus = doSomeTasks();
              try
              {
                Thread.sleep(1200L);
              }
              catch (InterruptedException e)
              {
                e.printStackTrace();
              }
              progressBarHandler.post(new Runnable()
              {
                public void run()
                {
                  progressBar.setProgress(progressBarStatus);
                }
              });
            }
            if (progressBarStatus >= 20)
            {
              try
              {
                Thread.sleep(1200L);
              }
              catch (InterruptedException e)
              {
                e.printStackTrace();
              }
              // With several quick taps, every thread except the last one returns here, so the
              // next screen is opened once.
              if (worker != Thread.currentThread() || !isAdded()) return;
              Fragment newFragment = new signs();
              Bundle args = new Bundle();
              args.putString("signs", sign);
              newFragment.setArguments(args);
              FragmentTransaction transaction = getFragmentManager().beginTransaction();
              transaction.setCustomAnimations(R.anim.bottom_in, R.anim.top_out);
              transaction.replace(R.id.frame, newFragment);
              transaction.commitAllowingStateLoss();
              progressBar.dismiss();
            }
          }
        })).start();
      }
      
      public int doSomeTasks()
      {
        while (fileSize <= 1000000L)
        {
          fileSize += 1L;
          if (fileSize == 100000L) {
            return 10;
          }
        }
        // This result is reached only when counting runs past 1000000 without landing on 100000
        // along the way.
        return 100;
      }
    });
    // rootView holds whichever layout the user-agent test chose, with all twelve listeners
    // attached.
    return rootView;
  }
}
