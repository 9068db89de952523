/*
 * Runs the game as a MIDlet-style Android activity and sells clocks through a billing library.
 * startApp builds the GameScreen and makes it current, and onResume/onPause forward to it. Other
 * code posts messages 1, 2 or 3 to the static myHandler to open the shortage prompt, the item list
 * or the first-login pack offer. Those messages set isdoMsg and isdolibao, which later decide
 * whether a cancel or a failed payment resumes play or ends the game. Each order method starts
 * billing and records bill_index, and payCallback passes it to doResult, which adds clocks and
 * saves them to a private file.
 */
package cn.wk.gongluhuaban;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.j2me.Display;
import android.j2me.MIDlet;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

public class GameMidlet extends MIDlet implements View.OnClickListener
{

	public GameScreen canvas;
	public Display display;
	public int point;
	/**
	 * Static so other classes can post purchase messages. It is null until onCreate runs.
	 */
	public static Handler myHandler;
	PowerManager.WakeLock mWakeLock;

	public static int screenWidth=0;
	public static int screenHeight=0;
	public static int s_screenWidth=0;
	public static int s_screenHeight=0;
	public static final int BasicW = 800;
	public static final int BasicH = 480;

	public static boolean isdoMsg=false;//是否执行购买
	public static boolean isdolibao=false;//是否执行礼包购买

	//购买标志
	public static boolean isbuy_1=false;
	public static boolean isbuy_3=false;
	public static boolean isbuy_7=false;
	public static boolean isbuy_12=false;
	public static boolean isbuy_22=false;
	public static boolean isbuy_36=false;
	public static boolean isbuy_85=false;

	/**
	 * Holds the last ordered product as its clock count (1, 3, 7, 12, 17, 22, 27, 50, 85), or 99
	 * for the pack. payCallback hands it to doResult. The dialogs reset it to 0, and doResult has
	 * no case for 0.
	 */
	public static int bill_index=0;//计费索引

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameInterface.initializeApp(this);
		// Built in onCreate on the UI thread, so handleMessage runs there too. That is why dialogs
		// can be opened by posting a message from any thread.
		myHandler=new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
				switch(msg.what)
				{
					case 1://弹购买提示
						dialog_tishi();
						// isdoMsg false means a cancel ends the game (GOGAMEOVER) instead of
						// resuming it.
						isdoMsg=false;
						isdolibao=false;
						// Clears choices left over from an earlier purchase so they are not
						// reused.
						buy_index=0;
						bill_index=0;
						break;
					case 2://普通购买
						dialog_buy();
						isdoMsg=true;
						isdolibao=false;
						// This runs after dialog_buy returns. show() does not wait for the user,
						// so the reset lands before any row can be picked.
						buy_index=0;
						bill_index=0;
						break;
					// isdoMsg is left unchanged here. After a pack payment fails, the callback
					// checks isdolibao first, so play resumes regardless.
					case 3://购买礼包
						bill_index=0;
						buy_index=0;
						dialog_tishi_for_libao();
						isdolibao=true;
						break;
					default:
						break;
				}
			}
		};

	}
    /**
     * Bound to the thread that creates the activity. showToast posts to it.
     */
    Handler handler = new Handler();
    /**
     * The dialog cannot be dismissed by back or an outside touch, so only its two buttons close
     * it. Buying goes to order_礼包. Cancelling unpauses the game and adds the paused seconds to
     * pauseTime.
     */
    public void dialog_tishi_for_libao()
    {
    	Dialog dialog = new AlertDialog.Builder(this)
		.setTitle("首次登陆礼包")
		.setCancelable(false)
		.setMessage("0.1元购买2个时钟！ ")
		.setPositiveButton("购买", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				order_礼包();

			}
		})
		.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				//取消购买时  关闭弹框  游戏恢复暂停
				GamePanel.isGamePause=false;
				// Pause bookkeeping is in whole seconds. Example: paused at 100 and resumed at 112
				// adds 12 to pauseTime.
				GamePanel.pause_end_time = System.currentTimeMillis() / 1000;
				GamePanel.pauseTime += GamePanel.pause_end_time - GamePanel.pauseStart_time;
			}
		}).create();
		dialog.show();
    }
	/**
	 * Opened by message 1. Confirm leads to the item list, and what cancel does depends on
	 * isdoMsg.
	 */
	public void dialog_tishi()
	{
		Dialog dialog = new AlertDialog.Builder(this)
		.setTitle("时钟不足")
		.setCancelable(false)
		.setMessage("是否购买时钟 ")
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
				// The flags set by the message that opened this prompt stay in force, so a cancel
				// in the item list behaves the same way.
				dialog_buy();
				buy_index=0;
			}
		})
		.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				//取消购买时  关闭弹框  游戏恢复暂停
				if(isdoMsg)
				{
					GamePanel.isGamePause=false;
					GamePanel.pause_end_time = System.currentTimeMillis() / 1000;
					GamePanel.pauseTime += GamePanel.pause_end_time - GamePanel.pauseStart_time;
				}
				else
				{
					// The game-over menu replaces the game, and the clock offer menu is closed with it.
					GameScreen.nextState = GameScreen.GOGAMEOVER;// 进入 游戏结束 菜单
					GamePanel.isGamePause=false;
					GamePanel.isShow_getTime=false;
				}
				buy_index=0;
			}
		}).create();
		dialog.show();
	}
	/**
	 * The row picked in dialog_buy, from 0 to 8. Its default of 0 matches the row preselected by
	 * setSingleChoiceItems.
	 */
	int buy_index;
	public void dialog_buy()
	{
		// Each row position maps to buy_index, and Buy maps buy_index to an order method. Example:
		// row 4 ("17个时钟 8元") sets buy_index 4, which calls orderNumber17. That sets bill_index to
		// 17, so doResult adds 17 clocks.
		new AlertDialog.Builder(this)
		.setTitle("购买时钟")
		.setCancelable(false)
		.setSingleChoiceItems(new String[] {
				"1个时钟 1元",
				"3个时钟 2元 ",
				"7个时钟  4元",
				"12个时钟  6元" ,
				"17个时钟 8元",
				"22个时钟 10元",
				"27个时钟 12元",
				"50个时钟 20元 ",
				"85个时钟  30元"
		}, 0, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				  // 记录所选的购买项
				  switch (which){
				  case 0:
					  buy_index=0;
					  break;
				  case 1:
					  buy_index=1;
					  break;
				  case 2:
					  buy_index=2;
					  break;
				  case 3:
					  buy_index=3;
					  break;
				  case 4:
					  buy_index=4;
					  break;
				  case 5:
					  buy_index=5;
					  break;
				  case 6:
					  buy_index=6;
					  break;
				  case 7:
					  buy_index=7;
					  break;
				  case 8:
					  buy_index=8;
					  break;
				  default:
					  break;
				  }
			}
		})
		.setPositiveButton("购买", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// For a button click, which identifies the button, not a row. The chosen row is
				// therefore read from buy_index.
				System.out.println("-------------------"+which);
				switch (buy_index) {
				case 0:
					orderNumber1();
					break;
				case 1:
					orderNumber3();
					break;
				case 2:
					orderNumber7();
					break;
				case 3:
					orderNumber12();
					break;
				case 4:
					orderNumber17();
					break;
				case 5:
					orderNumber22();
					break;
				case 6:
					orderNumber27();
					break;
				case 7:
					orderNumber50();
					break;
				case 8:
					orderNumber85();
					break;
				default:
					break;
				}

			}
		})
		.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			// Same outcome as the shortage prompt's cancel: resume if isdoMsg is set, otherwise go
			// to game over.
			public void onClick(DialogInterface dialog, int which) {
				//取消购买时  关闭弹框  游戏恢复暂停
				if(isdoMsg)
				{
					GamePanel.isGamePause=false;
					GamePanel.pause_end_time = System.currentTimeMillis() / 1000;
					GamePanel.pauseTime += GamePanel.pause_end_time - GamePanel.pauseStart_time;
				}
				else
				{
					GameScreen.nextState = GameScreen.GOGAMEOVER;// 进入 游戏结束 菜单
					GamePanel.isGamePause=false;
					GamePanel.isShow_getTime=false;
				}

			}
		}).create().show();
	}
	/**
	 * A resultCode of 1 is treated as success. Code 2 and every other code take the same failure
	 * path: resume play for the pack or when isdoMsg is set, otherwise go to game over. A toast
	 * then reports the outcome.
	 */
	final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
		@Override
		public void onResult(int resultCode, String billingIndex, Object obj) {
			String result = "";
			switch (resultCode) {
				case 1:
					// 支付成功，发放道具
					doResult(bill_index);
					result = "购买成功";
					break;
				case 2:
					// The pack case is checked first, so a failed pack purchase resumes play even
					// when isdoMsg is false.
					if(isdolibao)
					{
						GamePanel.isGamePause=false;
						GamePanel.pause_end_time = System.currentTimeMillis() / 1000;
						GamePanel.pauseTime += GamePanel.pause_end_time - GamePanel.pauseStart_time;
					}
					else if(isdoMsg)
					{
						GamePanel.isGamePause=false;
						GamePanel.pause_end_time = System.currentTimeMillis() / 1000;
						GamePanel.pauseTime += GamePanel.pause_end_time - GamePanel.pauseStart_time;
					}
					else
					{
						GameScreen.nextState = GameScreen.GOGAMEOVER;// 进入 游戏结束 菜单
						GamePanel.isGamePause=false;//取消暂停标志
						GamePanel.isShow_getTime=false;//关闭获取时钟菜单
					}
					result = "购买失败";
					break;
				default:
					if(isdolibao)
					{
						GamePanel.isGamePause=false;
						GamePanel.pause_end_time = System.currentTimeMillis() / 1000;
						GamePanel.pauseTime += GamePanel.pause_end_time - GamePanel.pauseStart_time;
					}
					else if(isdoMsg)
					{
						GamePanel.isGamePause=false;
						GamePanel.pause_end_time = System.currentTimeMillis() / 1000;
						GamePanel.pauseTime += GamePanel.pause_end_time - GamePanel.pauseStart_time;
					}
					else
					{
						GameScreen.nextState = GameScreen.GOGAMEOVER;// 进入 游戏结束 菜单
						GamePanel.isGamePause=false;//取消暂停标志
						GamePanel.isShow_getTime=false;//关闭获取时钟菜单
					}
					result = "购买失败";
					break;
			}
			Toast.makeText(GameMidlet.this, result, Toast.LENGTH_SHORT).show();
		}
	};
	 /**
	  * Starts billing with code "001" and sets bill_index to 99, which doResult turns into 2
	  * clocks plus the saved pack flag. An exception from doBilling is only printed, and
	  * bill_index is set anyway.
	  */
	 private void order_礼包()
	 {
	        try {
	        	GameInterface.doBilling(this, true, true, "001",
	   				 null, payCallback);

	         } catch (Exception e) {
	             e.printStackTrace();
	          }
	        bill_index=99;
	 }
	/**
	 * The order methods all follow one pattern, pairing a billing code with a clock count: "002"
	 * to 1, "003" to 3, "004" to 7, "005" to 12, "006" to 17, "007" to 22, "008" to 27, "009" to
	 * 50, "010" to 85.
	 */
	private void orderNumber1()
	{
		try {
			GameInterface.doBilling(this, true, true, "002",
					null, payCallback);

		 } catch (Exception e) {
			 e.printStackTrace();
		  }
		bill_index=1;
	}
	private void orderNumber3()
	{
		try {
			GameInterface.doBilling(this, true, true, "003",
					null, payCallback);

		 } catch (Exception e) {
			 e.printStackTrace();
		  }
		bill_index=3;
	}
	private void orderNumber7()
	{
		try {
			GameInterface.doBilling(this, true, true, "004",
					null, payCallback);

		 } catch (Exception e) {
			 e.printStackTrace();
		  }
		bill_index=7;
	}
	private void orderNumber12()
	{
		try {
			GameInterface.doBilling(this, true, true, "005",
					null, payCallback);

		 } catch (Exception e) {
			 e.printStackTrace();
		  }
		bill_index=12;
	}
	private void orderNumber17()
	{
		try {
			GameInterface.doBilling(this, true, true, "006",
					null, payCallback);

		 } catch (Exception e) {
			 e.printStackTrace();
		  }
		bill_index=17;
	}
	private void orderNumber22()
	{
		try {
			GameInterface.doBilling(this, true, true, "007",
					null, payCallback);

		 } catch (Exception e) {
			 e.printStackTrace();
		  }
		bill_index=22;
	}
	private void orderNumber27()
	{
		try {
			GameInterface.doBilling(this, true, true, "008",
					null, payCallback);

		 } catch (Exception e) {
			 e.printStackTrace();
		  }
		bill_index=27;
	}
	private void orderNumber50()
	{
		try {
			GameInterface.doBilling(this, true, true, "009",
					null, payCallback);

		 } catch (Exception e) {
			 e.printStackTrace();
		  }
		bill_index=50;
	}
	private void orderNumber85()
	{
		try {
			GameInterface.doBilling(this, true, true, "010",
					null, payCallback);

		 } catch (Exception e) {
			 e.printStackTrace();
		  }
		bill_index=85;
	}

	/**
	 * 购买成功后 的 回调函数
	 */
	public static void doResult(int index) {
		// index is the clock count to add, or 99 for the pack. Each purchase case saves the new
		// total at once through writeData. Purchases resume play only when isdoMsg is set, while
		// the pack always resumes it. 0 and other unlisted values do nothing.
		switch (index) {
		case 99:  // 礼包
			GamePanel.colock_num+=2;
			GameMidlet.writeData();
			// Storing true in datalibao lets readData_libao restore the flag on the next launch.
			GamePanel.isbuy_libao=true;// 重置首次登陆标志
			writeData_libao();
			GamePanel.isGamePause=false;//////////购买礼包成功  取消暂停标志
			GamePanel.pause_end_time = System.currentTimeMillis() / 1000;
			GamePanel.pauseTime += GamePanel.pause_end_time - GamePanel.pauseStart_time;
			break;
		case 1:
			isbuy_1=false;
			GamePanel.colock_num++;
			GameMidlet.writeData();
			if(isdoMsg)
			{
				GamePanel.isGamePause=false;
				GamePanel.pause_end_time = System.currentTimeMillis() / 1000;
				GamePanel.pauseTime += GamePanel.pause_end_time - GamePanel.pauseStart_time;
			}
			break;
		case 3:
			isbuy_3=false;
			GamePanel.colock_num+=3;
			GameMidlet.writeData();
			if(isdoMsg)
			{
				GamePanel.isGamePause=false;
				GamePanel.pause_end_time = System.currentTimeMillis() / 1000;
				GamePanel.pauseTime += GamePanel.pause_end_time - GamePanel.pauseStart_time;
			}
			break;
		case 7:
			isbuy_7=false;
			GamePanel.colock_num+=7;
			GameMidlet.writeData();
			if(isdoMsg)
			{
				GamePanel.isGamePause=false;
				GamePanel.pause_end_time = System.currentTimeMillis() / 1000;
				GamePanel.pauseTime += GamePanel.pause_end_time - GamePanel.pauseStart_time;
			}
			break;
		case 12:
			isbuy_12=false;
			GamePanel.colock_num+=12;
			GameMidlet.writeData();
			if(isdoMsg)
			{
				GamePanel.isGamePause=false;
				GamePanel.pause_end_time = System.currentTimeMillis() / 1000;
				GamePanel.pauseTime += GamePanel.pause_end_time - GamePanel.pauseStart_time;
			}
			break;
		case 17:
			GamePanel.colock_num+=17;
			GameMidlet.writeData();
			if(isdoMsg)
			{
				GamePanel.isGamePause=false;
				GamePanel.pause_end_time = System.currentTimeMillis() / 1000;
				GamePanel.pauseTime += GamePanel.pause_end_time - GamePanel.pauseStart_time;
			}
			break;
		case 22:
			isbuy_22=false;
			GamePanel.colock_num+=22;
			GameMidlet.writeData();
			if(isdoMsg)
			{
				GamePanel.isGamePause=false;
				GamePanel.pause_end_time = System.currentTimeMillis() / 1000;
				GamePanel.pauseTime += GamePanel.pause_end_time - GamePanel.pauseStart_time;
			}
			break;
		case 27:
			GamePanel.colock_num+=27;
			GameMidlet.writeData();
			if(isdoMsg)
			{
				GamePanel.isGamePause=false;
				GamePanel.pause_end_time = System.currentTimeMillis() / 1000;
				GamePanel.pauseTime += GamePanel.pause_end_time - GamePanel.pauseStart_time;
			}
			break;
		case 50:
			isbuy_36=false;
			GamePanel.colock_num+=50;
			GameMidlet.writeData();
			if(isdoMsg)
			{
				GamePanel.isGamePause=false;
				GamePanel.pause_end_time = System.currentTimeMillis() / 1000;
				GamePanel.pauseTime += GamePanel.pause_end_time - GamePanel.pauseStart_time;
			}
			break;
		case 85:
			isbuy_85=false;
			GamePanel.colock_num+=85;
			GameMidlet.writeData();
			if(isdoMsg)
			{
				GamePanel.isGamePause=false;
				GamePanel.pause_end_time = System.currentTimeMillis() / 1000;
				GamePanel.pauseTime += GamePanel.pause_end_time - GamePanel.pauseStart_time;
			}
			break;
		}
	}
	/**
	 * 写进购买礼包的标志
	 */
	public static void writeData_libao() {
    	// Writes one boolean to the private file "datalibao", replacing its earlier content.
    	// GameScreen.mid must already be set. Errors are printed and not retried.
    	try {
			FileOutputStream fos = GameScreen.mid.openFileOutput("datalibao",Context.MODE_PRIVATE);
			DataOutputStream dos = new DataOutputStream(fos);
			try {
				dos.writeBoolean(GamePanel.isbuy_libao);
				fos.close();
				dos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
    }
	  /**
	   * 读取是否购买礼包的标志到 GamePanel.isbuy_libao
	   * @return 始终为 false
	   */
	public static boolean readData_libao() {
    	// A missing file raises FileNotFoundException, an IOException caught below, and an empty
    	// file fails the available() check. In both cases GamePanel.isbuy_libao keeps its current
    	// value.
    	try {
			FileInputStream fis = GameScreen.mid.openFileInput("datalibao");
			DataInputStream dis = new DataInputStream(fis);
			try {
				if (dis.available() > 0) {
					try {
						GamePanel.isbuy_libao=dis.readBoolean();
						fis.close();
						dis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			dis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
    	return false;
    }

	/**
	 * Saves GamePanel.colock_num as a 4-byte big-endian int in the private file "datataohe",
	 * overwriting the previous value.
	 */
	public static void writeData() {
    	try {
			FileOutputStream fos = GameScreen.mid.openFileOutput("datataohe",Context.MODE_PRIVATE);
			DataOutputStream dos = new DataOutputStream(fos);
			try {
					dos.writeInt(GamePanel.colock_num);
					fos.close();
					dos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
    }

	/**
	 * Returns true only when an int was read into GamePanel.colock_num. A missing or empty file,
	 * or one shorter than 4 bytes (readInt then throws EOFException), returns false and leaves the
	 * count unchanged.
	 */
	public static boolean readData() {
    	try {
			FileInputStream fis = GameScreen.mid.openFileInput("datataohe");
			DataInputStream dis = new DataInputStream(fis);
			try {
				if (dis.available() > 0) {
					try {
						GamePanel.colock_num=dis.readInt();
						fis.close();
						dis.close();
						return true;
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			dis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
    	return false;
    }

	/**
	 * Opens a fixed web address in whatever app handles ACTION_VIEW. startActivity throws
	 * ActivityNotFoundException if no app can handle it.
	 */
	public void openBrowser()
	{
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri uri = Uri.parse("http://g.10086.cn");
		intent.setData(uri);
		startActivity(intent);
	}
	public void destroyApp(boolean b)
	{
		this.notifyDestroyed();
	}
	public void pauseApp()
	{

	}
	/**
	 * Creates a new GameScreen on each call. Until the first call, canvas is null, which is why
	 * onResume and onPause check it.
	 */
	public void startApp()
	{
		canvas = new GameScreen(this);
		display = Display.getDisplay(this);
		display.setCurrent(canvas);
	}

    /**
     * Uses GameScreen.mid as the Context, so it must be set before exit.
     */
    public static void exitGame() {
    	killProcess(GameScreen.mid);
        }
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Back is always consumed. It acts only when no state change is pending (state equals
            // nextState). The first press moves to the menu (GOMENU), and a press in the menu opens
            // the billing library's exit dialog.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
            	if(GameScreen.state==GameScreen.nextState)
            	{
	            	if (GameScreen.state != GameScreen.GOMENU) {
	        			GameScreen.nextState = GameScreen.GOMENU;
	        		} 
	            	//调用exit接口
        			else {
	        			GameInterface.exit(this, new GameInterface.GameExitCallback() {
	        				public void onConfirmExit() {
	        				exitGame();
	        		           }
	        
	        				public void onCancelExit() {
	        				}
	        			});
	        		}
            	}
                       
                return true;
            }        
            // Every key other than back goes through the default handling.
            return super.onKeyDown(keyCode, event);
    }
    
    /**
     * Scans "ps" output for the first line that contains the package name and sends SIGTERM to the
     * pid in its second column; with no such line nothing is sent. System.exit runs either way,
     * even after an IOException.
     */
    public static void killProcess(Context mAct) { 
        String packageName = mAct.getPackageName(); 
    try { 
    String inline = ""; 
    Runtime r = Runtime.getRuntime(); 
    Process p = r.exec("ps"); 
    BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream())); 
           // 查找本程序所在的进程行
           do{ 
                   inline = br.readLine(); 
           }while(inline!=null && !inline.contains(packageName)); 
       br.close(); 
       
       
       if (inline != null) {
       StringTokenizer processInfoTokenizer=new StringTokenizer(inline); 
       int count=0; 
       String id = ""; 
       // 第二列为进程号
       while (processInfoTokenizer.hasMoreTokens()) { 
           // Example: for a line "u0_a12 1234 ...", the first token is "u0_a12" and the second is
           // "1234", so id becomes 1234.
           count++; 
           id = processInfoTokenizer.nextToken(); 
           if(count==2) break; 
       } 
        r.exec("kill -15 "+id); 
       }
           
    } catch (IOException e) { 
    } 
       System.exit(0);
    } 
    
    protected void onStart(){
    	super.onStart();
    }
    
	  protected void onRestart() {
  	    super.onRestart();
  	  }

  	  protected void onResume()
  	  {
  	    super.onResume();

  	    // Lets the game screen know it is visible again once the activity resumes.
  	    if(canvas!=null){
  	    	canvas.showNotify();  	    
	  	  
    }}
  	  
  	  protected void onPause(){
	    super.onPause();
	    if(canvas!=null)
	    {
	    	canvas.hideNotify();
	    }
    }
  	  
  	  protected void onStop() {
  	        super.onStop();  	
  	  }
  	  
  	  protected void onDestroy() {
  	        super.onDestroy();  	        
  	  }

	public void onClick(View v) {

	}
	/**
	 * Forces landscape again after any configuration change, such as a rotation.
	 */
	public void onConfigurationChanged(Configuration newConfig)
	{//旋转后恢复横屏
		super.onConfigurationChanged(newConfig);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	public void spendPoints(int amount) {
	}
	  
	  public void getPoint() {
		
	}
  
   /**
    * Posts to handler so it can be called from any thread. Toast.makeText needs a thread with a
    * Looper, which the activity's creating thread has.
    */
   private void showToast(String s){
    	final String str = s;
    	handler.post(new Runnable() {
			@Override    		
			public void run() { 
				Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT).show();	    
			}
		});   
    	
    }

}
