import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;
import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Full-screen match view. The pitch and stands are painted once into an offscreen image. Crowd
 * dots then pile up on that image frame by frame. Many coordinates are literals that only line up
 * with the fixed 176x208 size.
 */
public class MatchCanvas extends FullCanvas
{
	boolean active=true;
	boolean needsSetup=true;
	/**
	 * Fixed size, not read from the device. drawStreaks and the pitch marks use literals that
	 * assume these values.
	 */
	int canvasWidth=176, canvasHeight=208;
	Image pitchImage;
	Graphics bufferGraphics, graphics;
	boolean ready=true;
	int cellSizeA=60, barHeight=25, cellSizeC=20, streakStart=0, frame=0;
	boolean aborting=false, eventTriggered=false;
	int seed=0x506699AA, currentPlayer=0, green=0, blue=0;
	public FootballCanvas game; 
	int indexBuffer[];
	public int homeTeam, awayTeam;
	boolean exiting;
	public Lineup playerSlots[][];
	public int goalDifference;
	Random random;

	public void paintCaptcha(Graphics g)
	{
		DirectGraphics dg=DirectUtils.getDirectGraphics(g); int x,y;
		int iScores3[]=new int[5], iScores4[]=new int[5];
		g.setColor(155,155,255);
		
		// The offscreen image is built only on the first paint. Later paints reuse it, so the dots
		// drawn into it persist. The settings text must hold at least six digits, or substring or
		// parseInt throws here.
		if(needsSetup)
		{
			pitchImage = Image.createImage(canvasWidth,canvasHeight);
			bufferGraphics = pitchImage.getGraphics();
			String defaultStr="";
			defaultStr=defaultStr+game.gameData.season.league.teams[homeTeam].settings;
			// the home team's settings give the stand sizes as two-digit pairs
			cellSizeA=Integer.parseInt(defaultStr.substring(0,2)); cellSizeC=Integer.parseInt(defaultStr.substring(2,4)); cellSizeC=cellSizeC/2;
			barHeight=Integer.parseInt(defaultStr.substring(4,6));
			// The last three arguments are the widths of the left, far and right stands.
			drawPitch(bufferGraphics,150,150,150,150,155,150,150,150,150,cellSizeA,cellSizeC,barHeight);
			needsSetup=false;
			}

		g.setColor(155,155,255);
		// active flips at the end of every paint, so new dots are added only on alternate frames.
		if(active){ // scatter team-coloured dots over the stands on alternate frames
		for(int i=0;i<400;i++)
			{
			g.setColor(game.gameData.season.league.teams[homeTeam].colour); 
			// setColor is used only to split the packed team colour into its red, green and blue
			// parts. currentPlayer holds red here.
			currentPlayer=g.getRedComponent(); green=g.getGreenComponent(); blue=g.getBlueComponent();
			drawCellMarksA(bufferGraphics,currentPlayer,green,blue,100,100,100,2); drawSpark(bufferGraphics,currentPlayer,green,blue,100,100,100,2);
			
			g.setColor(game.gameData.season.league.teams[awayTeam].colour); 
			currentPlayer=g.getRedComponent(); green=g.getGreenComponent(); blue=g.getBlueComponent();
			drawCellMarksB(bufferGraphics,currentPlayer,green,blue,100,100,100,1);	
			
			g.setColor(game.gameData.season.league.teams[homeTeam].altColour); 
			currentPlayer=g.getRedComponent(); green=g.getGreenComponent(); blue=g.getBlueComponent();
			drawCellMarksA(bufferGraphics,currentPlayer,green,blue,100,100,100,2); drawSpark(bufferGraphics,currentPlayer,green,blue,100,100,100,2);

			g.setColor(game.gameData.season.league.teams[awayTeam].altColour); 
			currentPlayer=g.getRedComponent(); green=g.getGreenComponent(); blue=g.getBlueComponent();
			drawCellMarksB(bufferGraphics,currentPlayer,green,blue,100,100,100,1);
			
			// >>>1 makes the value non-negative, so % gives 0..n-1. Red is 221..250, green
			// 151..220 and blue 111..150.
			currentPlayer=250-(random.nextInt()>>>1)%30;
			green=220-(random.nextInt()>>>1)%70;
			blue=150-(random.nextInt()>>>1)%40;
			drawCellMarksA(bufferGraphics,currentPlayer,green,blue,100,100,100,2);
			drawCellMarksB(bufferGraphics,currentPlayer,green,blue,100,100,100,1);
			drawSpark(bufferGraphics,currentPlayer,green,blue,100,100,100,2);

			}
			}

		dg.drawImage(pitchImage,0,0,Graphics.TOP|Graphics.LEFT,0);
		if(eventTriggered){drawStreaks(g);}

		// These black marks go straight to the screen, not the buffer, so they move every frame.
		// The first one lands at x 70..95, y 129..138. The rest land at x 70..115, with y starting
		// at 135, 140 or 150 and spreading 50 rows.
		x=70+(random.nextInt()>>>1)%26; y=129+(random.nextInt()>>>1)%10;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);
		
		x=70+(random.nextInt()>>>1)%46; y=135+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=135+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=135+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=135+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=150+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=135+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=150+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=140+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=150+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=150+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=150+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=150+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=150+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=150+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=150+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=150+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=150+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=150+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=150+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=150+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=150+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		// The translucent overlays are drawn only while ready is false. The colours are ARGB with
		// alpha 0x77 or 0x44.
		if(!ready){

		iScores3[0]=10; iScores3[1]=canvasWidth-140;
		iScores3[2]=canvasWidth; 
		iScores3[3]=canvasWidth; 
		iScores3[4]=46;
		iScores4[0]=canvasHeight-cellSizeA-10; 
		iScores4[1]=canvasHeight-10; 
		iScores4[2]=canvasHeight-10; 
		iScores4[3]=canvasHeight-60;
		iScores4[4]=canvasHeight-cellSizeA/2-80; 

		dg.fillPolygon(iScores3,0,iScores4,0,iScores3.length,0x77ffffcc);
	
		iScores3[0]=canvasWidth-10; iScores3[1]=140;
		iScores3[2]=0; 
		iScores3[3]=0; 
		iScores3[4]=canvasWidth-46;
		iScores4[0]=canvasHeight-barHeight-10; 
		iScores4[1]=canvasHeight-10; 
		iScores4[2]=canvasHeight-10; 
		iScores4[3]=canvasHeight-60;
		iScores4[4]=canvasHeight-barHeight/2-80; 
		
		dg.fillPolygon(iScores3,0,iScores4,0,iScores3.length,0x77ffffcc);
		
		iScores3[0]=46; iScores3[1]=10; iScores3[2]=50; iScores3[3]=canvasWidth-10; iScores3[4]=canvasWidth-46;
		iScores4[0]=canvasHeight-cellSizeC-80; iScores4[1]=canvasHeight-4; iScores4[2]=canvasHeight-10; iScores4[3]=canvasHeight-4; iScores4[4]=canvasHeight-cellSizeC-80; 
		dg.fillPolygon(iScores3,0,iScores4,0,iScores3.length,0x44ffffcc);
	}

	// This must stay after the dot loop. It sets whether the next paint adds dots.
	active=(!active);
	}

	/**
	 * Draws 200 random strokes of offset (frame, streakStart). x is 0..175 and y is 20..199.
	 */
	public void drawStreaks(Graphics g)
	{
		int x,y,x1,y1;
		g.setColor(170,170,240);
		// streakStart never falls below frame. Only aborting resets both to zero, which shrinks
		// the strokes to points.
		if(frame>streakStart){streakStart=frame;}
		if(aborting)
		{
			g.setColor(250,250,250);
			frame=0; streakStart=0;
		}
		for(int o=0;o<200;o++){
		x=0+(random.nextInt()>>>1)%176; y=20+(random.nextInt()>>>1)%180;
		g.drawLine(x,y,x+frame,y+streakStart);}
	}
	
	public void drawSpark(Graphics g, int red, int green, int blue, int red1, int green1, int blue1, int xDiff)
	{
		DirectGraphics dg=DirectUtils.getDirectGraphics(g);
		// The dot lands 0..cellSizeC-5 rows above the far line, in columns 49..126. cellSizeC must
		// exceed 4: a value of 4 makes % divide by zero.
		int x=1+(random.nextInt()>>>1)%78; int y=4+((random.nextInt()>>>1)%(cellSizeC-4))-4; 
		g.setColor(red,green,blue);
		g.drawLine(x+48,canvasHeight-y-84,x+48,canvasHeight-y-84);
	}

	public void drawCellMarksB(Graphics g, int red, int green, int blue, int red1, int green1, int blue1, int xDiff)
	{
		DirectGraphics dg=DirectUtils.getDirectGraphics(g);
		int y1=0,center=0,ray=0,straight=0;
		// Only barHeight values 20..60 in steps of 5 set center and ray. Any other value leaves
		// both at 0, which narrows the accepted region.
		if(barHeight==20){center=15; ray=67;}
		if(barHeight==25){center=16; ray=68;}
		if(barHeight==30){center=19; ray=69;}
		if(barHeight==35){center=22; ray=71;}
		if(barHeight==40){center=27; ray=73;}
		if(barHeight==45){center=32; ray=75;}
		if(barHeight==50){center=37; ray=77;}
		if(barHeight==55){center=42; ray=79;}
		if(barHeight==60){center=47; ray=81;}
		straight=3; y1=3;
		// Mirror of drawCellMarksA. x counts inward from the right edge.
		int x=(random.nextInt()>>>1)%46;
		int y=10+((random.nextInt()>>>1)%98);
		// keep the dot inside the stand's outline
		if((10-x)<(y-10)){
			if(((center+x*100/100)>y*ray/100)||(y<(barHeight+10))){
			if((y<=(barHeight+10))||(x>=8)){
			if((x*10)<(y*6)){
			if((46-x)>(y-80)){
			g.setColor(200,200,200);
			g.drawLine(canvasWidth-(6-barHeight+barHeight),canvasHeight-10-barHeight,canvasWidth-(46-barHeight/2+barHeight/2),canvasHeight-80-barHeight/2);
			g.drawLine(canvasWidth-(6-barHeight+barHeight-1),canvasHeight-10-barHeight,canvasWidth-(46-barHeight/2+barHeight/2-1),canvasHeight-80-barHeight/2);
			g.setColor(red,green,blue);
			g.drawLine(canvasWidth-x,canvasHeight-y,canvasWidth-x,canvasHeight-y);
			}}}}}	
	}

	/**
	 * Scatters one dot at a random point in the left stand. A dot is drawn only if the point
	 * passes every outline test. Otherwise the call draws nothing.
	 */
	public void drawCellMarksA(Graphics g, int red, int green, int blue, int red1, int green1, int blue1, int xDiff)
	{
		DirectGraphics dg=DirectUtils.getDirectGraphics(g);
		int y1=0,center=0,ray=0,straight=0;
		if(cellSizeA==20){center=15; ray=67;}
		if(cellSizeA==25){center=16; ray=68;}
		if(cellSizeA==30){center=19; ray=69;}
		if(cellSizeA==35){center=22; ray=71;}
		if(cellSizeA==40){center=27; ray=73;}
		if(cellSizeA==45){center=32; ray=75;}
		if(cellSizeA==50){center=37; ray=77;}
		if(cellSizeA==55){center=42; ray=79;}
		if(cellSizeA==60){center=47; ray=81;}
		straight=3; y1=3;
		int x=(random.nextInt()>>>1)%46;
		int y=10+((random.nextInt()>>>1)%98);
		// keep the dot inside the stand's outline
		if((10-x)<(y-10)){
			if(((center+x*100/100)>y*ray/100)||(y<(cellSizeA+10))){
			if((y<=(cellSizeA+10))||(x>=8)){
			if((x*10)<(y*6)){
			if((46-x)>(y-80)){
			g.setColor(200,200,200);
			// The two grey lines are the stand's top edge. They are redrawn with each accepted
			// dot.
			g.drawLine(6-cellSizeA+cellSizeA,canvasHeight-10-cellSizeA,46-cellSizeA/2+cellSizeA/2,canvasHeight-80-cellSizeA/2);
			g.drawLine(6-cellSizeA+cellSizeA-1,canvasHeight-10-cellSizeA,46-cellSizeA/2+cellSizeA/2-1,canvasHeight-80-cellSizeA/2);
			g.setColor(red,green,blue);
			g.drawLine(x,canvasHeight-y,x,canvasHeight-y);
			}}}}}	
	}
	
	/**
	 * The last three arguments set the left stand width, the far stand height and the right stand
	 * width. All stand colours must keep 100+width at most 255, or setColor throws.
	 */
	public void drawPitch(Graphics g, int red, int green, int blue, int red1, int green1, int blue1, int red2, int green2, int blue2, int xDiff, int yDiff1, int yDiff2)
	{
		DirectGraphics dg=DirectUtils.getDirectGraphics(g); int iScores3[]=new int[4], iScores4[]=new int[4];
		g.setColor(255,255,255);

		iScores3[0]=0; iScores3[1]=0; iScores3[2]=canvasWidth; iScores3[3]=canvasWidth; 
		iScores4[0]=canvasHeight-10; iScores4[1]=0; iScores4[2]=0; iScores4[3]=canvasHeight-10; 

		if(!ready){
		dg.fillPolygon(iScores3,0,iScores4,0,iScores3.length,0xff000000);

		iScores3[0]=0; iScores3[1]=0; iScores3[2]=canvasWidth; iScores3[3]=canvasWidth; 

		iScores4[0]=40; iScores4[1]=0; iScores4[2]=0; iScores4[3]=40; 

		dg.fillPolygon(iScores3,0,iScores4,0,iScores3.length,0xffaaaaaa);
		}else{dg.fillPolygon(iScores3,0,iScores4,0,iScores3.length,seed);}
		iScores3[0]=6; iScores3[1]=canvasWidth-6; iScores3[2]=canvasWidth-48; iScores3[3]=48;
		iScores4[0]=canvasHeight-8; iScores4[1]=canvasHeight-8; iScores4[2]=canvasHeight-82; iScores4[3]=canvasHeight-82;
		dg.fillPolygon(iScores3,0,iScores4,0,iScores3.length,0x50aa0000);
		iScores3[0]=10; iScores3[1]=canvasWidth-10; iScores3[2]=canvasWidth-50; iScores3[3]=50;
		iScores4[0]=canvasHeight-10; iScores4[1]=canvasHeight-10; iScores4[2]=canvasHeight-80; iScores4[3]=canvasHeight-80;
		dg.fillPolygon(iScores3,0,iScores4,0,iScores3.length,0xaa00aa00);

		int t=0;
		g.setColor(255,255,255);
		g.drawLine(10,canvasHeight-10,50,canvasHeight-80);
		g.drawLine(canvasWidth-10,canvasHeight-10,10,canvasHeight-10);

		g.drawLine(canvasWidth-10,canvasHeight-10,canvasWidth-50,canvasHeight-80);
		g.drawLine(50,canvasHeight-80,canvasWidth-50,canvasHeight-80);
		g.drawLine(32,canvasHeight-50,canvasWidth-32,canvasHeight-50); //middle
		g.drawArc(67,canvasHeight-59,45,18,0,360);
		g.drawArc(82,canvasHeight-70,15,5,180,180);
		g.drawArc(75,canvasHeight-30,30,10,0,180);
		g.drawLine(canvasWidth-30,canvasHeight-10,canvasWidth-37,canvasHeight-25); //near box right
		g.drawLine(30,canvasHeight-10,37,canvasHeight-25); //near box left
		g.drawLine(canvasWidth-37,canvasHeight-25,37,canvasHeight-25); //near box up
		g.drawLine(canvasWidth-55,canvasHeight-10,canvasWidth-57,canvasHeight-16); //near goal area right
		g.drawLine(55,canvasHeight-10,57,canvasHeight-16); //near goal area left
		g.drawLine(canvasWidth-57,canvasHeight-16,57,canvasHeight-16); //near goal area up
		g.drawLine(canvasWidth-58,canvasHeight-68,canvasWidth-64,canvasHeight-80); //right
		g.drawLine(58,canvasHeight-68,64,canvasHeight-80); //left
		g.drawLine(58,canvasHeight-68,canvasWidth-58,canvasHeight-68); //up
		g.drawLine(canvasWidth-70,canvasHeight-75,canvasWidth-71,canvasHeight-80); //right
		g.drawLine(70,canvasHeight-75,71,canvasHeight-80); //left
		g.drawLine(70,canvasHeight-75,canvasWidth-70,canvasHeight-75); //up
		
		g.setColor(155,155,155);
		// The far stand is drawn as vertical strokes on every other column between x=49 and
		// canvasWidth-49.
		for(int u=1;u<canvasWidth-48-48;u=u+2){
		g.setColor(red2,green2,blue2);
		g.drawLine(u+48,canvasHeight-82,48+u,canvasHeight-82-yDiff1); 
		}

		for(int i1=0;i1<3;i1++)
			{
			g.setColor(100+i1,100+i1,100+i1);
			g.drawLine(48+i1,canvasHeight-82-yDiff1+i1,canvasWidth-48-i1,canvasHeight-82-yDiff1+i1);	
			}
		for(int i1=0;i1<6;i1++)
			{
			g.setColor(100-i1,100-i1,100-i1);
			g.drawLine(48+i1,canvasHeight-82-yDiff1-i1,canvasWidth-48-i1,canvasHeight-82-yDiff1-i1);	
			}

		int i;
		// Each step shifts the edge one pixel left and half a pixel up. After the loop, i is left
		// equal to xDiff.
		for(i=0;i<xDiff;i++)
			{
			g.setColor(red,green,blue);
			g.drawLine(6-i,canvasHeight-10-i,46-i/2,canvasHeight-80-i/2);
			}

		// The touchlines are drawn after the stands so they stay on top.
		g.setColor(0,0,200);
		g.drawLine(6,canvasHeight-10,46,canvasHeight-80); 
		g.drawLine(6,canvasHeight-11,46,canvasHeight-81); 
		g.drawLine(48,canvasHeight-82,canvasWidth-48,canvasHeight-82); 
		g.drawLine(canvasWidth-6,canvasHeight-10,canvasWidth-46,canvasHeight-80); 
		g.drawLine(canvasWidth-6,canvasHeight-11,canvasWidth-46,canvasHeight-81);
		
		// This loop relies on i still equalling xDiff from the loop above. Reusing i between them
		// would move this shading.
		for(int i2=0;i2<xDiff;i2++)
			{
			g.setColor(100+i2,100+i2,100+i2);
			g.drawLine(6-i+i2,canvasHeight-10-i,46-i/2+i2/2,canvasHeight-80-i/2);
			}
		// After this loop, i equals yDiff2, and the shading below depends on that value.
		for(i=0;i<yDiff2;i++)
			{
			g.setColor(red1,green1,blue1);
			g.drawLine(canvasWidth-6+i,canvasHeight-10-i,canvasWidth-46+i/2,canvasHeight-80-i/2);
			}

		for(int i3=0;i3<yDiff2;i3++)
			{
			g.setColor(100+i3,100+i3,100+i3);
			g.drawLine(canvasWidth-6+i-i3,canvasHeight-10-i,canvasWidth-46+i/2-i3/2,canvasHeight-80-i/2);
			}
		g.setColor(255,255,255);
		// Fixed coordinates that only match the 176x208 canvas.
		g.drawLine(84,126,84+9,126);
		g.drawLine(84,126,84,128);
		g.drawLine(93,126,93,128);
	}
}
