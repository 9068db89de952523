/*
 * Holds the shared state plus the drawing and touch handling for three screens: a menu with one
 * start button, the running game scene, and a game-over overlay. Each screen has an init method
 * that loads its images through ImageUtil and builds GameButtons, a paint method, and pressed,
 * released and drag methods that pass the pointer on to those buttons. A screen's init must run
 * before its paint or pointer methods, because those use the buttons it creates. Button listeners
 * change the static flags, counters and timers here, set GameScreen.nextState, or post a Message
 * to GameMidlet.myHandler. paintOver draws the game scene first, so the game-over screen also
 * needs the buttons built by initGame.
 */
package cn.wk.gongluhuaban;

import android.j2me.Graphics;
import android.os.Message;

import game.common.Const;
import game.common.ImageUtil;
import game.event.ActionEvent;
import game.event.ActionListener;
import game.widget.GameButton;

import java.util.Vector;

public class GamePanel {
	public static short[] weather = new short[20];
	
	public static int menuCount;
	public static int[] menuArray;//菜单的高度
	public static int select = 0; //用于主菜单主选项的选择
	public static int subselect = 0; //用于主菜单子选项的选择
	public static int nCount = 0; //控制主选项和子选项的回车事件
	public static int lasSelect = 0;//程序中使用的中间变量，由于在mainMenu()方法中使用
	public static int isGo = 0;//选择欢迎和游戏帮助界面之间的跳转

	public static int ownSlect = 0;//选择排行或者商店目录
	public static int subOwnSlect = 0;//用于当前的排行或是商店目录的选择
	public static int takeway_time_index;//记录最近一个东西的选中的id，最近一个选中的背包

	public static int timeControl = 0;//控制时间控制的上下移动
	public static int lineUpControl = 0;//用于控制排队占位符的上下移动
	public static int baijinPostionControl = 0;//用于控制白金占位符的上下移动
	public static int postionControl = 0;//用于控制注册时的性别选择
	 
	public static int loadingNum = 0;//加载游戏资源的步骤
	public static int logoAlpha;//调出Logo的透明值
	public static int wenziY;
    
    //用于标识在登陆界面中输入的密码是否被保存
    public static boolean loginPassWordIsRecord = false;
    //用于注册中的性别标志
    public static int resgitSex;
    
    //游戏主菜单界面里的滑动图元的显示
    public static int postinC = 6;
    public static int postion = 20;
    
    //商店里面的滑动排队占位图
    
    public static int baijinPostion = Const.SCREEN_WIDTH*3;
    
    //游戏背景移动坐标
    
    public static int game_bg_x = 0;  //第一张图片坐标点
    /**
     * game_bg_x1 starts one screen width to the right of game_bg_x, so the two background images
     * sit side by side; nothing in this class changes either value.
     */
    public static int game_bg_x1 = Const.SCREEN_WIDTH; //第二张图片坐标点
    
    //游戏路线移动
    public static int game_road_x = 0;  //第一张图片坐标点
    public static int game_road_x1 = Const.SCREEN_WIDTH; //第二张图片坐标点
    public static int game_road_x2 = 1600; //第三张图片坐标点
    
    //美女
    public static int role_y = 249;
    
    
    //游戏动画
    public static PDKEffect pubu = null;//跑步
    public static PDKEffect niao = null;//坐公交
    
    //游戏中按钮
    
    public static GameButton down_button;
    public static GameButton up_button;
    public static GameButton yes_getTime; 
    public static GameButton no_getTime;
    public static GameButton restaButton; //继续游戏
    public static GameButton back_menuButton; //返回menu
    public static GameButton menu_start;//menu开始游戏
    public static GameButton buy_time;//购买时间
    public static GameButton libao_button;//大礼包按钮
    
 
    //游戏行走距离
    public static int distace = 0;
    
    //记录购买的礼包状态
    public static boolean isbuy_libao = false; 
    
    //游戏中时间
    public static int colock_num = 1;
   
    //开始游戏时间
    public static long game_startTime = 0;
    //开始游戏进行时间
    public static long game_doingTime = 0;
    //控制现在单词数字消失的状态
    public static boolean isNotic = false;
    //当前上下移动
    public static boolean isSlectOwn;
    public static boolean isSelectLevel;
    
    public static boolean isdo_up = false;
    public static boolean isdo_down = false;  
    public static boolean isPlus_time = false;
    
    //游戏中出现的物体敌人
    
    public static  Vector<GameEnemy> enemy_data = new Vector<GameEnemy>();
    
    /**
     * takeway_time counts down through 9..1 and takeway_time1 counts up through 0..8; paintColock
     * draws them as the two digits after show_time.
     */
    public static int takeway_time= 9;
    public static int takeway_time1= 0;
    public static int show_time = 0;
    
    //控制游戏主场景是否运行，游戏暂停
    
    public static boolean isDoMainGame = true;
    public static boolean isGamePause = false;
    
    //游戏时间 
    public static  long count_time = 20;
    
    //触发游戏获取时间控制
    public static boolean isShow_getTime = false;
    
    //暂停时间记录
    public static long pauseStart_time;
    public static long pause_end_time;
    /**
     * pauseTime is a running total in seconds; only the yes_getTime path adds to it, using
     * pauseStart_time recorded when the pause began.
     */
    public static long pauseTime = 0;
    
    /**
     * ImageUtil.loadMenuRe must run before the button is built, because the button takes
     * ImageUtil.menu_start. The start button sets GameScreen.nextState to GOGAME.
     */
    public static void initMenu(){
    	ImageUtil.loadMenuRe(); 
	    menu_start = new GameButton(ImageUtil.menu_start, "touch",-1);
	    menu_start.setPotion(297, 301);
	    menu_start.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent e){
        		GameScreen.nextState = GameScreen.GOGAME;	
        	
			}
        });
    }
    
    
    public static void paintMenu(Graphics g){
    	  g.drawImage(ImageUtil.menu_bg, 0, 0, 0);  
    	  menu_start.paint(g);
    }
    
    /**
     * Forwards the menu touch to the start button, which decides on its own whether the point hits
     * it.
     */
    public static void menuPointerPressed(float x, float y){
    	menu_start.pointerPressed(x, y);
    }
    
    public static void menuPointerReleased(float x, float y){
    	menu_start.pointerReleased(x, y);
    }
    public static void menuPointerDrag(float x, float y){
    	menu_start.pointerDragged(x, y);
    }
    

    
    public static void initGame(){
    	 // Images must be loaded before the buttons below are built, because each button takes one
    	 // of the ImageUtil images.
    	 ImageUtil.loadGameRe(); 
    	 GameScreen.resetGame();
    	 GameMidlet.readData();//加载时间
    	 GameMidlet.readData_libao();//加载礼包
    	 // The value is in whole seconds, the same unit the pause timestamps use.
    	 game_startTime = System.currentTimeMillis()/1000;
    	  //初始
    	 libao_button = new GameButton(ImageUtil.buy_libao_img, "touch",-1);
    	 libao_button.setPotion(360, 404);
    	 libao_button.addActionListener(new ActionListener(){
         	public void actionPerformed(ActionEvent e){
         		// The gift-pack button posts message 3, pauses the game and records the pause
         		// start; a Message is used so that the handler does the follow-up work.
         		Message msg = new Message();
        		msg.what = 3;
        		GameMidlet.myHandler.sendMessage(msg);
        		isGamePause = true;
        		pauseStart_time = System.currentTimeMillis()/1000;
 			}
         });
    	 
    	 buy_time =  new GameButton(ImageUtil.buy_time_img, "touch",-1);
    	 buy_time.setPotion(610, 46);
    	 buy_time.addActionListener(new ActionListener(){
          	public void actionPerformed(ActionEvent e){
          		// The buy-time button does the same as the gift-pack button but posts message 2.
          		Message msg = new Message();
         		msg.what = 2;
         		GameMidlet.myHandler.sendMessage(msg);
         		isGamePause = true;
         		pauseStart_time = System.currentTimeMillis()/1000;
  			}
          });
    	    
    	 up_button = new GameButton(ImageUtil.game_up_img,"touch",-1);
       	 up_button.setPotion(100, 413);
       	 up_button.addActionListener(new ActionListener(){
            	public void actionPerformed(ActionEvent e){
            		// Only sets the flag; nothing in this class clears isdo_up or isdo_down.
            		if(isdo_up != true){
            			isdo_up = true;
            		}
            		
     			}
             });
       	   
       	 down_button =  new GameButton(ImageUtil.game_down_img,"touch",-1);
    	 down_button.setPotion(570, 413);
    	 down_button.addActionListener(new ActionListener(){
          	public void actionPerformed(ActionEvent e){
          		if(isdo_down != true){
          			isdo_down = true;
          		}
   			}
          }); 
    	
    	 yes_getTime = new GameButton(ImageUtil.yes_getTime_img, "touch",-1);
    	 yes_getTime.setPotion(215, 276);
    	 yes_getTime.addActionListener(new ActionListener(){
          	public void actionPerformed(ActionEvent e){
          		// Example: with colock_num 1 and count_time 20, confirming leaves colock_num 0 and
          		// count_time 25, then saves. If the pause began at second 100 and ends at second
          		// 103, pauseTime grows by 3. With no clocks left, message 1 is posted instead, and
          		// both the dialog and the pause stay in place.
          		if(colock_num > 0){
          			colock_num = colock_num -1;
          			GameMidlet.writeData();
          			isShow_getTime = false;
          			isGamePause = false;//恢复游戏
          			count_time = count_time+5;
          			
          			//计算暂停时间
          			pause_end_time = System.currentTimeMillis()/1000;
          			pauseTime  = pauseTime + (pause_end_time - pauseStart_time);
          		}else{
          			Message msg = new Message();
             		msg.what = 1;
             		GameMidlet.myHandler.sendMessage(msg);
          		}
   			}
          });
    	
    	  no_getTime = new GameButton(ImageUtil.no_getTime_img, "touch",-1);
    	  no_getTime.setPotion(465, 276);
    	  no_getTime.addActionListener(new ActionListener(){
           	// Leaving from the get-time dialog moves to GOGAMEOVER and resumes without adding to
           	// pauseTime.
           	public void actionPerformed(ActionEvent e){
           		GameScreen.nextState = GameScreen.GOGAMEOVER;
           		isGamePause = false;//恢复游戏
           		isShow_getTime = false;
      			}
           });
    }
    
    
    
    /**
     * Draw order sets the layering: road, backgrounds, lane lines, control buttons, enemies, role,
     * status display, then the get-time dialog and the gift button on top.
     */
    public static void paintGame_button(Graphics g){
    	 
    	 g.drawImage(ImageUtil.road_img, 0, 176, 0);
    	 g.drawImage(ImageUtil.game_bg1, game_bg_x, 0, 0);
    	 g.drawImage(ImageUtil.game_bg2, game_bg_x1, 0, 0); 

    	 // One lane-line image is drawn at y 285 and at y 340 for each of the two horizontal
    	 // copies; game_road_x2 is not drawn here.
    	 g.drawImage(ImageUtil.road_line_img, game_road_x, 285, 0);
    	 g.drawImage(ImageUtil.road_line_img, game_road_x, 340, 0);
    	 
    	 g.drawImage(ImageUtil.road_line1_img, game_road_x1, 285, 0);
    	 g.drawImage(ImageUtil.road_line1_img, game_road_x1, 340, 0);

    	 up_button.paint(g);
    	 down_button.paint(g);
    	 buy_time.paint(g);
    	 
    	 // The loop reads size() on each pass and paints the enemies in vector order, so later
    	 // enemies appear on top.
    	 if(enemy_data.size() > 0){
      	   for(int i = 0; i < enemy_data.size(); i++)
      		  enemy_data.get(i).paint(g);
         }
    	
    	 g.drawImage(ImageUtil.game_role_img, 50, role_y, 0);
    	 g.drawImage(ImageUtil.time_count_img, 8, 0, 0);
    	 
    	 g.drawImage(ImageUtil.distance_img, 305, 3, 0);
    	 g.drawImage(ImageUtil.colock_num_img, 600, 3, 0);
    	 
    	 // Digits come from number_img in cells 26 by 28 pixels; the comment below gives the
    	 // meaning of each argument.
    	 Graphics.drawClipBitmapNum(ImageUtil.number_img, distace, 0, 410, 19, 0, 26, 28, 4);
    	 //bitmap, int num, int align, int x, int y, int direction,int w, int h, int atomWidth
    	 
    	 Graphics.drawClipBitmapNum(ImageUtil.number_img, colock_num, 0, 700, 21, 0, 26, 28, 4);
    	
    	 if(isPlus_time){
    		 g.drawImage(ImageUtil.time_plus_img, 130, role_y, 0); 
    	 }
    	 paintColock(g);
    	 
    	 
    	 //判断是否显示购买时间
    	 if(isShow_getTime){
    		 // Centres the dialog on the point (400, 240); for example, an image 300 wide is drawn
    		 // at x 250.
    		 g.drawImage(ImageUtil.getTime_img, 400-ImageUtil.getTime_img.getWidth()/2, 240-ImageUtil.getTime_img.getHeight()/2, 0);  
    		 yes_getTime.paint(g);
    		 no_getTime.paint(g);
    	 }
    	 
    	 // The gift button is hidden once isbuy_libao is true, and the pointer methods check the
    	 // same flag, so a hidden button cannot be pressed.
    	 if(!isbuy_libao){
    		 libao_button.paint(g);
    	 }
     
    }
    
    
    
    
    
    /**
     * When show_time is below 10 a leading zero is drawn, so 7 appears as "0" at x 66 and "7" at x
     * 91, while 12 is drawn starting at x 65. The two fast digits then advance once per call while
     * the game runs and is not paused. takeway_time1 goes 0→1…→8 and resets when it reaches 9;
     * takeway_time goes 9→…→1 and resets to 9 when it reaches 0.
     */
    public static void paintColock(Graphics g){
    	
    	if(show_time < 10){
    		Graphics.drawClipBitmapNum(ImageUtil.number_img, 0, 0, 66, 20, 0, 26, 28, 4);
    	    Graphics.drawClipBitmapNum(ImageUtil.number_img, show_time, 0, 91, 20, 0, 26, 28, 4);
    	}else{
    		Graphics.drawClipBitmapNum(ImageUtil.number_img, show_time, 0, 65, 20, 0, 26, 28, 4);
    	}
    	
     	   Graphics.drawClipBitmapNum(ImageUtil.number_img, takeway_time1, 0, 133, 20, 0, 26, 28, 4);
     	   Graphics.drawClipBitmapNum(ImageUtil.number_img, takeway_time, 0, 159, 20, 0, 26, 28, 4);
      	   if(!isGamePause){
     		 if(isDoMainGame){
              takeway_time1++;
     		  if(takeway_time1 >= 9){
     			  takeway_time1 = 0;
     		  }
     		  
     		  takeway_time=takeway_time-1;
     		  
     		  if(takeway_time <= 0){
     		   		  takeway_time = 9;
     		   }
     	  }else{
     		  // Once initGameOver has cleared isDoMainGame, both digits stay at 0, and paintOver
     		  // shows them that way through paintGame_button.
     		  takeway_time1 = 0;
     		  takeway_time = 0;
     	  }
      	}
    	
    }
    
    
    /**
     * While the get-time dialog is showing, only its yes and no buttons receive input, so the game
     * buttons underneath cannot be pressed.
     */
    public static void GamePointerPressed(float x, float y){
    	if(isShow_getTime){
    		yes_getTime.pointerPressed(x, y);
    		no_getTime.pointerPressed(x, y);
     	}else{
     		 up_button.pointerPressed(x, y);
          	 down_button.pointerPressed(x, y);
          	 buy_time.pointerPressed(x, y);
          	 if(!isbuy_libao){
          		libao_button.pointerPressed(x, y);
          	 }
     	}
     
    	 }
    
    public static void GamePointerReleased(float x, float y){
    	if(isShow_getTime){
    		yes_getTime.pointerReleased(x, y);
    		no_getTime.pointerReleased(x, y);
     	}else{
     		 up_button.pointerReleased(x, y);
          	 down_button.pointerReleased(x, y);
          	 buy_time.pointerReleased(x, y);
          	 if(!isbuy_libao){
                  libao_button.pointerReleased(x, y);
               }
     	}
    	  
    }
    
    public static void GamePointerDrag(float x, float y){
    	if(isShow_getTime){
    		yes_getTime.pointerDragged(x, y);
    		no_getTime.pointerDragged(x, y);
     	}else{
     		up_button.pointerDragged(x, y);
          	down_button.pointerDragged(x, y);
          	buy_time.pointerDragged(x, y);
          	if(!isbuy_libao){
               libao_button.pointerDragged(x, y);
           }
     	}
 
    }
     
    
    /**
     * Setting isDoMainGame to false stops the timer digits in paintColock. The restart button goes
     * to GOGAME, the same state the menu's start button uses, and back_menuButton goes to
     * GOMENU.
     */
    public static void initGameOver(){
    	// The game-over images must be loaded before goon_imh and back_menu_img are handed to the
    	// buttons below.
    	ImageUtil.loadGameOver();
    	isDoMainGame = false;//控制主游戏停下来
    	restaButton = new GameButton(ImageUtil.goon_imh, "touch",-1);
    	restaButton.setPotion(465, 276);
    	restaButton.addActionListener(new ActionListener(){
         	public void actionPerformed(ActionEvent e){
         		GameScreen.nextState = GameScreen.GOGAME;
    	}
         }); 
    	
    	back_menuButton = new GameButton(ImageUtil.back_menu_img, "touch",-1);
    	back_menuButton.setPotion(215, 276);
    	back_menuButton.addActionListener(new ActionListener(){
         	public void actionPerformed(ActionEvent e){
         		GameScreen.nextState = GameScreen.GOMENU;
    	}
         });
    }
    
    public static void paintOver(Graphics g){
    	// The whole game scene is drawn again, then dimmed by hui_bg_img and covered by the frame
    	// centred on (400, 240); the final distance is drawn inside the frame at (369, 202).
    	paintGame_button(g);
    	g.drawImage(ImageUtil.hui_bg_img, 0, 0, 0);
    	g.drawImage(ImageUtil.over_frame, 400-ImageUtil.over_frame.getWidth()/2, 240-ImageUtil.over_frame.getHeight()/2, 0);
    	restaButton.paint(g);
    	back_menuButton.paint(g);
    	Graphics.drawClipBitmapNum(ImageUtil.number_img, distace, 0, 369, 202, 0, 26, 28, 4);

    }
    
    /**
     * Each game-over button is offered every pointer event, so each one checks the hit for itself.
     */
    public static void OverPointerPressed(float x, float y){
    	 restaButton.pointerPressed(x, y);
         back_menuButton.pointerPressed(x, y);
    }
    
    public static void OverPointerReleased(float x, float y){
    	 restaButton.pointerReleased(x, y);
         back_menuButton.pointerReleased(x, y);
    }
    public static void OverPointerDrag(float x, float y){
    	 restaButton.pointerDragged(x, y);
    	 back_menuButton.pointerDragged(x, y);
    }
   
}
