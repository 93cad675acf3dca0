package com.ibm.vatc.tcadmin;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * ProcessMonitor, which runs the server window's servers: its final event is what turns a
 * stopping server's box to Stopped and its button back to Start.
 */
public class ProcessMonitorTest
{
  @Test
  public void aDestroyedProcessStillReportsItsEnd() throws Exception
  {
    File script = File.createTempFile("server", ".sh");
    script.deleteOnExit();
    Files.write(script.toPath(), "sleep 1\necho started\nexec sleep 60\n".getBytes());
    final CountDownLatch started = new CountDownLatch(1), destroyed = new CountDownLatch(1), ended = new CountDownLatch(1);
    ProcessMonitor m = new ProcessMonitor("sh " + script.getPath());
    m.addIoListener(new IOListener()
    {
      public void ioPerformed(IOEvent e)
      {
        if (e.getID() == IOEvent.ENDPROCESS)
          ended.countDown();
        else
        {
          // the server is stopped while its last line is being shown
          started.countDown();
          try
          {
            destroyed.await();
          }
          catch (InterruptedException x)
          {
          }
        }
      }
    });
    assertTrue(started.await(10, TimeUnit.SECONDS));
    m.destroy();
    destroyed.countDown();
    assertTrue("end of the process reported", ended.await(10, TimeUnit.SECONDS));
  }
}
