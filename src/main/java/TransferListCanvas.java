/*
 * Renders and drives one full-screen transfer-market screen whose content is chosen by
 * menu.selectedOption. Option 1 pages through the game's transferList ten rows at a time, 2 runs a
 * scout search form that leads to a candidate browser and then an offer panel, and 3 and 4 walk
 * the squads of clubs 27–31 and 20–26 by position group. paint reads game state through
 * menu.app.gameData.midlet.game and the view fields, while keyPressed changes those fields, runs
 * the search and the bid through the game objects, and then repaints or switches the display.
 * paint records in slotIndex and slotTeam which player each visible row holds, and the select key
 * reads them to open that player on the PlayerCanvas held in bars. In modes 3 and 4 paint also
 * advances a cursor (club index, playerSlot, positionGroup) as it draws, saving where it started
 * so the key handlers can restore it and redraw the same page.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Graphics;

/**
 * Extends the Nokia FullCanvas, so paint draws the whole screen including the soft-key strip; the
 * soft-key labels such as "Back", "Search", "Approach" and "Make Offer" are painted by hand in the
 * bottom corners.
 */
public class TransferListCanvas extends FullCanvas {
	
	//SCREENS
	public TransferMenuCanvas menu;
	/**
	 * PlayerCanvas taken from the squad screen's listScreen. The select key puts it in mode 4 with
	 * playerIndex holding a club index and baseIndex a player slot, then shows it; the candidate
	 * view instead sets mode to -1 and only calls its drawKit, drawBeard and drawHair methods.
	 */
	public PlayerCanvas bars;
	
	//GRAPHICS
	int[] polyX;
	/**
	 * polyX and polyY form a scratch four-point polygon reused for the paging arrows, the page box
	 * and every table row. polyX starts at full screen width and is put back to full width after
	 * the paging block, because the row fills rely on it.
	 */
	int[] polyY;
	/**
	 * panelX and panelY outline the header band from y 0 to 30 across the full width; panelX is
	 * also paired with dossierY to fill full-width boxes in the mode-2 panels.
	 */
	int[] panelX;
	int[] panelY;
	/**
	 * Horizontal centre of the screen, used for the title and for most centred text in mode 2.
	 */
	int centerX;
	/**
	 * Vertical centre of the title text, getHeight()/13, e.g. 16 on a 208-pixel-high screen; paint
	 * subtracts half the font height so the title sits centred on it.
	 */
	int titleY;
	/**
	 * Y coordinates paired with panelX for the boxes in the candidate and search-form views; paint
	 * rewrites all four entries before each fill.
	 */
	int[] dossierY;
	/**
	 * slotIndex and slotTeam hold, for each of the ten visible rows, the player slot and club
	 * index painted there, or -1 when the row is empty. paint clears them to -1 before filling,
	 * and the select key and the "View Profile" hint read them at selectedRow.
	 */
	int[] slotIndex;
	int[] slotTeam;
	/**
	 * Market value of the most recently drawn row in the normal column set; only paint writes it.
	 */
	int lastValue = 0;
	
	//NAVIGATION
	int selectedRow = -1;
	/**
	 * Page shown in the footer. In mode 1 it stays in step with pageOffset (pageOffset / 10 + 1);
	 * modes 3 and 4 set it to 0 when their walk runs past the last club, so the next right press
	 * shows page 1 again.
	 */
	int pageNumber = 1;
	
	//INFO
	int targetTeam = -1;
	/**
	 * targetTeam and targetIndex are the club and player indexes of the candidate at browseIndex,
	 * copied from columns 0 and 1 of that candidates row; -1 means no candidate is chosen.
	 */
	int targetIndex = -1;
	/**
	 * Club index at which the current mode-4 page started; paint copies team4Index here before
	 * drawing and the key handlers copy it back to redraw the same page. 20 is the first club of
	 * that range.
	 */
	int savedClubIndex = 20;
	/**
	 * Player slot at which the current mode-3 or mode-4 page started, saved and restored together
	 * with the club index.
	 */
	int savedSlot = 0;
	/**
	 * Position group (0 goalkeepers to 3 forwards) at which the current mode-3 or mode-4 page
	 * started.
	 */
	int savedSub = 0;
	/**
	 * Number of ten-row pages, recomputed by every paint of modes 1, 3 and 4 from that mode's row
	 * count.
	 */
	int pageCount = 0;
	/**
	 * Row of the game's candidates table being viewed; the code treats a row with -1 in column 0
	 * or 1 as the end of the results.
	 */
	int browseIndex = 0;
	/**
	 * Index into transferList of the first row on the current mode-1 page; moves in steps of 10
	 * and never goes below 0.
	 */
	int pageOffset = 0;
	
	//FLAGS
	boolean canAfford = false;
	/**
	 * When true the next paint reads the user's club into managerTeam and rebuilds typeLabel; the
	 * Back reset sets it again so both are reloaded on the next visit.
	 */
	boolean needsInit = true;
	
	//STRINGS
	String[] positionNames;
	/**
	 * Text for the current type filter, produced by describeRole from typeIndex and the two-letter
	 * code for positionIndex; every change to either index in keyPressed rebuilds it.
	 */
	String typeLabel = "";
	/**
	 * ageNames, abilityNames and valueNames are shown for ageIndex, abilityIndex and valueIndex (0
	 * to 6); keyPressed turns the same indexes into numeric bounds for findCandidates, so a label
	 * and its bounds have to be changed together.
	 */
	String[] ageNames ;
	String[] abilityNames;
	String[] valueNames;
	
	//NUMBERS
	int positionIndex = 0;
	/**
	 * Player type filter. Its top value depends on positionIndex: 3 for GK, LM and RM, 2 for LB
	 * and RB, 4 for CB and CM, 5 for CF; it returns to 0 whenever the position changes.
	 */
	int typeIndex = 0;
	int ageIndex = 0;
	int abilityIndex = 0;
	int valueIndex = 0;
	/**
	 * Which of the five criteria rows (0 position to 4 value) left and right change and the
	 * highlight bar marks; up and down cycle it with wrap-around.
	 */
	int filterField = 0;
	
	//TRIGGERS
	boolean inApproach = false;
	/**
	 * inApproach, inOffer and noMatches pick the mode-2 panel: offer when inOffer, else no-matches
	 * when noMatches, else the candidate browser when inApproach, else the search form. The key
	 * handlers never leave inApproach and inOffer true together.
	 */
	boolean inOffer = false;
	/**
	 * True while no table row is selected; select then toggles the column set and left/right turn
	 * pages. Up and down set it false once selectedRow leaves -1 and true when it returns to -1.
	 */
	boolean normalView = true;
	boolean noMatches = false;
	/**
	 * Chooses the table columns: position and price when true; matches, assists, the
	 * position-based stat and average rating when false.
	 */
	boolean showSimpleColumns = true;
	
	//CLUB LIST POSITION
	int team3Index = 27;
	/**
	 * Club index at which the current mode-3 page started; team3Index, its cursor, begins at 27,
	 * the first club of that walk.
	 */
	int savedTeam3 = 27;
	/**
	 * Club cursor for the mode-4 walk over clubs 20 to 26; paint moves it on while drawing.
	 */
	int team4Index = 20;
	/**
	 * Slot in the current club's players array that the next mode-3 or mode-4 row examines; both
	 * walks share it, so its value belongs to whichever mode painted last.
	 */
	int playerSlot = 0;
	/**
	 * Position group of the walk: 0 goalkeepers, 1 LB/CB/RB, 2 LM/RM/CM, 3 CF; reaching 4 ends the
	 * walk.
	 */
	int positionGroup = 0;
	/**
	 * Index of the user's club, read from game.userClub by the first paint; -1 until then.
	 */
	int managerTeam = -1;


	/**
	 * Needs menu.app.squadScreen.listScreen to exist already, since that reference is stored in
	 * bars here. Screen sizes are read from getWidth and getHeight once, here, for the header and
	 * title values.
	 */
	TransferListCanvas(TransferMenuCanvas menu){
		//Assign Reference
		this.menu = menu;
		bars = menu.app.squadScreen.listScreen;
		
		//Define Labels For Filtering Options
		positionNames = new String[8];
		// The label arrays are indexed directly by the filter indexes, so positionNames must keep
		// 8 entries in the order GK, LB, CB, RB, LM, CM, RM, CF that keyPressed uses for
		// describeRole, and the other three arrays 7 entries each.
		ageNames = new String[7];
		abilityNames = new String[7];
		valueNames = new String[7];
		
		//Initialise Labels For Filtering Options
		positionNames[0] = "Goalkeeper";
		positionNames[1] = "Left Back";
		positionNames[2] = "Centre Back";
		positionNames[3] = "Right Back";
		positionNames[4] = "Left Midfield";
		positionNames[5] = "Centre Midfield";
		positionNames[6] = "Right Midfield";
		positionNames[7] = "Attacker";
		
		// Index 0 of each criteria list means no limit; keyPressed sends -1 for both bounds in
		// that case.
		ageNames[0] = "Doesn't Matter";
		ageNames[1] = "Under 18yrs";
		ageNames[2] = "18-21yrs";
		ageNames[3] = "22-25yrs";
		ageNames[4] = "25-29yrs";
		ageNames[5] = "30-33yrs";
		ageNames[6] = "34yrs or Over";
		
		abilityNames[0] = "Doesn't Matter";
		abilityNames[1] = "Under 50";
		abilityNames[2] = "50-60";
		abilityNames[3] = "61-70";
		abilityNames[4] = "71-80";
		abilityNames[5] = "81-90";
		abilityNames[6] = "90 or Over";
		
		valueNames[0] = "Doesn't Matter";
		// Value bounds are sent in pounds: this band gives 0 and 999,999, the next 1,000,000 and
		// 2,999,999.
		valueNames[1] = "Under £1million";
		valueNames[2] = "£1-3million";
		valueNames[3] = "£3-5million";
		valueNames[4] = "£5-10million";
		valueNames[5] = "£10-25million";
		valueNames[6] = "£25million or Over";
		
		//Initialise Border
		panelX = new int[4];
		panelY = new int[4];
		polyX = new int[4];
		polyY = new int[4];
		dossierY = new int[4];
		slotIndex = new int[10];
		slotTeam = new int[10];
		//Draw Header Border
		panelY[0] = 0;
		// The header band covers y 0 to 30; the table's column-header row starts at 31, just below
		// it.
		panelY[1] = 0;
		panelY[2] = 30;
		panelY[3] = 30;
		panelX[0] = 0;
		panelX[1] = getWidth();
		panelX[2] = getWidth();
		panelX[3] = 0;
		//Define Position of Title Text
		titleY = getHeight() / 13;
		centerX = getWidth() / 2;
		//Draw Paging Controls Border
		polyX[0] = 0;
		// Starting full-width row shape; paint overwrites polyX for the arrows and then restores
		// these values.
		polyX[1] = getWidth();
		polyX[2] = getWidth();
		polyX[3] = 0;
	}
	
	/**
	 * Draws the background image, the header band and title, then one of four bodies chosen by
	 * menu.selectedOption. Modes 1, 3 and 4 share the footer page box and a ten-row table, 13
	 * pixels per row from y 44; mode 2 draws one of four panels picked from inOffer, noMatches and
	 * inApproach. Besides drawing it computes pageCount and canAfford, fills slotIndex and
	 * slotTeam, and in modes 3 and 4 moves the walk cursor on to where the next page starts.
	 */
	public void paint(Graphics g){
		//Load Up Direct Graphics Object
		DirectGraphics dg = DirectUtils.getDirectGraphics(g);
		//Draw Background Pitch
		dg.drawImage(menu.app.footballImage, 0, 0, Graphics.TOP |Graphics.LEFT, 0);

		
		//START PAINTING NEW SCREEN
		if (needsInit){
			//Find The Player Manager Team
			managerTeam = menu.app.gameData.midlet.game.userClub;
			// Uses the code "GK", which matches positionIndex 0, so on first entry the search
			// form's Type row agrees with its Player Position row.
			typeLabel = menu.app.gameData.midlet.game.clubs[0].players[0].describeRole(typeIndex, "GK");
			// Cleared so the lookup runs once; managerTeam has to be set before the club name
			// below is built from it.
			needsInit = false;
			System.out.println("Manager Team =" + managerTeam);
		}
		
		//Create Club Name Text
		String text = "";
		// Built on every paint but only drawn as the title in the final else, reached for
		// selectedOption 2 or any value other than 1, 3 and 4.
		String clubName = menu.app.gameData.midlet.game.clubName(managerTeam).toUpperCase();
		
		//Draw Header Controls Border
		if (menu.selectedOption == 2){
			// Mode 2 colours the header with the user's club colours; every other mode uses one
			// fixed fill with white text.
			dg.fillPolygon(panelX, 0, panelY,0, panelX.length, menu.app.gameData.midlet.game.clubs[managerTeam].primaryColour);
			g.setColor( menu.app.gameData.midlet.game.clubs[managerTeam].accentColor);
		}else{
			dg.fillPolygon(panelX, 0, panelY,0, panelX.length, 0xffff0000);
			g.setColor(255,255,255);
		}
		
		//Draw Header Title Text
		g.setFont(menu.app.menuFont);
		if (menu.selectedOption == 1){
			// Each title is centred by subtracting half its pixel width from centerX and half the
			// font height from titleY.
			g.drawString("ENGLISH TRANSFER LIST", centerX - (menu.app.menuFont.stringWidth("ENGLISH TRANSFER LIST") / 2),  titleY - (menu.app.menuFont.getHeight() / 2), Graphics.TOP | Graphics.LEFT);
		}else if (menu.selectedOption == 3){
			g.drawString("UK-BASED PLAYERS", centerX - (menu.app.menuFont.stringWidth("UK-BASED PLAYERS") / 2),  titleY - (menu.app.menuFont.getHeight() / 2), Graphics.TOP | Graphics.LEFT);
		}else if (menu.selectedOption == 4){
			g.drawString("CONTINENTAL PLAYERS", centerX - (menu.app.menuFont.stringWidth("CONTINENTAL PLAYERS") / 2),  titleY - (menu.app.menuFont.getHeight() / 2), Graphics.TOP | Graphics.LEFT);
		}else{
			g.drawString(clubName, centerX - (menu.app.menuFont.stringWidth(clubName) / 2),  titleY - (menu.app.menuFont.getHeight() / 2), Graphics.TOP | Graphics.LEFT);
		}
	
			//Draw Players In Tables
			if (menu.selectedOption != 2){
				//Calculate Page Count For All Club Entries
				pageCount = 0;
				// pageCount first holds a row count: the summed playerCount of clubs 20–26 for
				// mode 4, of clubs 27–31 for mode 3, or the transferList size for mode 1.
				if (menu.selectedOption == 4){
					//Find Continental Player Count In ALL Clubs
					for(int j  = 20; j < 27; j++){
							pageCount += menu.app.gameData.midlet.game.clubs[j].playerCount;
					}
				}else if (menu.selectedOption == 3){
					//Find UK Player Count In ALL Clubs
					for(int j  = 27; j < 32; j++){
							pageCount += menu.app.gameData.midlet.game.clubs[j].playerCount;
					}
				}else if (menu.selectedOption == 1){
					pageCount = menu.app.gameData.midlet.game.transferList.size();
				}
				// Ceiling division by ten: 25 rows give 3 pages, 30 give 3, and 0 rows give 0
				// pages.
				if ((pageCount) % 10 == 0){
					pageCount = pageCount / 10;
				}else{
					pageCount = (pageCount / 10) + 1;
				}
				
				//Draw Paging Controls
				g.setColor(24,69,135);
				// The back arrow appears only in mode 1 past page 1; modes 3 and 4 have no way to
				// page backwards, so they never show it.
				if (menu.selectedOption == 1 && pageNumber != 1){
					//Draw Left Hand Arrow
					polyY[0] = getHeight() - 21;
					polyY[1] = getHeight() - 21;
					polyY[2] = getHeight() - 21;
					polyY[3] = getHeight() - 28;
					polyX[0] = 25 ;
					polyX[1] = 10;
					polyX[2] = 10;
					polyX[3] = 25;
					dg.fillPolygon(polyX, 0, polyY,0, polyX.length, 0x506699FF);
					polyX[0] = 25 ;
					polyX[1] = 10;
					polyX[2] = 10;
					polyX[3] = 25;
					polyY[0] = getHeight() - 21;
					polyY[1] = getHeight() - 21;
					polyY[2] = getHeight() - 21;
					polyY[3] = getHeight() - 14;
					dg.fillPolygon(polyX, 0, polyY,0, polyX.length, 0x506699FF);
					g.drawLine(25,getHeight() - 28,10,getHeight() - 21);
					g.drawLine(25,getHeight() - 14,10,getHeight() - 21);
				}
				// The forward arrow shows on every page in modes 3 and 4, and in mode 1 until
				// pageNumber equals pageCount; an empty mode-1 list (pageCount 0) still shows it
				// on page 1.
				if (menu.selectedOption != 1 || pageNumber != pageCount){
					//Draw Right Hand Arrow
					polyX[0] = getWidth() - 25;
					polyX[1] = getWidth() - 10;
					polyX[2] = getWidth() - 10;
					polyX[3] = getWidth() - 25;
					polyY[0] = getHeight() - 21;
					polyY[1] = getHeight() - 21;
					polyY[2] = getHeight() - 21;
					polyY[3] = getHeight() - 28;
					dg.fillPolygon(polyX, 0, polyY,0, polyX.length, 0x506699FF);
					polyX[0] = getWidth() - 25;
					polyX[1] = getWidth() - 10;
					polyX[2] = getWidth() - 10;
					polyX[3] = getWidth() - 25;
					polyY[0] = getHeight() - 21;
					polyY[1] = getHeight() - 21;
					polyY[2] = getHeight() - 21;
					polyY[3] = getHeight() - 14;
					dg.fillPolygon(polyX, 0, polyY,0, polyX.length, 0x506699FF);
					g.drawLine(getWidth() - 25,getHeight() - 28,getWidth() - 10,getHeight() - 21);
					g.drawLine(getWidth() - 25,getHeight() - 14,getWidth() - 10,getHeight() - 21);
				}
				
				//Draw Border Around Paging Controls
				polyX[0] = 25;
				polyX[1] = getWidth() - 25;
				polyX[2] = getWidth() - 25;
				polyX[3] = 25;
				polyY[0] = getHeight() - 28;
				polyY[1] = getHeight() - 28;
				polyY[2] = getHeight() - 14;
				polyY[3] = getHeight() - 14;
				if (normalView == false){
					dg.fillPolygon(polyX, 0, polyY,0, polyX.length, 0x7599FF99);
				}else{
					dg.fillPolygon(polyX, 0, polyY,0, polyX.length, 0x50FF6600);
				}
				g.drawLine(25,getHeight() - 28,getWidth() - 25,getHeight() - 28);
				g.drawLine(25,getHeight() - 28,25,getHeight() - 14);
				g.drawLine(getWidth() - 25,getHeight() - 28,getWidth() -25,getHeight() - 14);
				g.drawLine(25,getHeight() - 14,getWidth() - 25,getHeight() - 14);
				//Show Page Number
				g.setFont(menu.app.smallFont);
				// The label is centred in the page box, e.g. "Page 2/5-Normal View"; each branch
				// measures the same string it draws.
				if (showSimpleColumns){
					g.drawString("Page " + pageNumber +"/" + pageCount +  "-Normal View"  , getWidth() / 2 - (menu.app.smallFont.stringWidth("Page " + pageNumber +"/" + pageCount  + "-Normal View") / 2), getHeight() - 20 - (menu.app.smallFont.getHeight() / 2), Graphics.TOP| Graphics.LEFT);
				}else{
					g.drawString("Page " + pageNumber +"/" + pageCount  + " - Stat View"  , getWidth() / 2 - (menu.app.smallFont.stringWidth("Page " + pageNumber +"/" + pageCount  + " - Stat View") / 2), getHeight() - 20 - (menu.app.smallFont.getHeight() / 2), Graphics.TOP| Graphics.LEFT);
				}
				
				//Reset Row Polygon To Full Width
				polyX[0] = 0;
				polyX[1] = getWidth();
				polyX[2] = getWidth();
				polyX[3] = 0;
			}
			
			//Draw White Line Just Under Header Bar
			g.setColor(255,255,255);
			// Bevel frame around the header: white lines just inside the band, black lines on its
			// outer edges and under it at y 31.
			g.drawLine(0,30,getWidth(),30);
			//Draw Black Line Just Under Header Bar
			g.setColor(0,0,0);
			g.drawLine(0,31,getWidth(),31);
			//Draw Line Just Above Header Bar
			g.setColor(0,0,0);
			g.drawLine(0,0,getWidth(),0);
			//Draw White Line Just Under Above Line
			g.setColor(255,255,255);
			g.drawLine(0,1,getWidth(),1);
			//Draw White Line On Right Of Header Bar
			g.setColor(255,255,255);
			g.drawLine(getWidth() -1,1,getWidth() - 1,29);
			//Draw A Black Line On Right Of Header Bar
			g.setColor(0,0,0);
			g.drawLine(getWidth(),0,getWidth(),30);
			//Draw A White Line On Left Of Header Bar
			g.setColor(255,255,255);
			g.drawLine(1,1,1,29);
			//Draw A Black Line On Left Of Header Bar
			g.setColor(0,0,0);
			g.drawLine(0,0,0,30);
		
		//BOTTOM BOX
		//Draw Back Text
		g.setFont(menu.app.headingFont);
		// Drawn with a RIGHT anchor at x equal to its own width, so the text starts at x 0; the y
		// offset puts it in the bottom strip shared by every soft-key label.
		g.drawString("Back", menu.app.headingFont.stringWidth("Back") ,  getHeight() - menu.app.headingFont.getHeight() + 3, Graphics.TOP |  Graphics.RIGHT);
		int lineY =  32; 
			
		// Mode 1 shows ten transferList entries starting at pageOffset.
		if (menu.selectedOption == 1){
			//TRANSFER LIST OPTIONS
			g.setFont(menu.app.smallFont);
			if (normalView == true){
				// The centre hint reads "Switch View" while no row is selected; with a row
				// selected it reads "View Profile", shown only when that row holds a player.
				g.drawString("Switch View", getWidth() / 2 - (menu.app.smallFont.stringWidth("Switch View") / 2),  getHeight() - menu.app.smallFont.getHeight() + 3, Graphics.TOP | Graphics.LEFT);
			}else{
				if (slotTeam[selectedRow] != -1){
					g.drawString("View Profile", getWidth() / 2 - (menu.app.smallFont.stringWidth("View Profile") / 2),  getHeight() - menu.app.smallFont.getHeight() + 3, Graphics.TOP | Graphics.LEFT);
				}
			}
			//Draw Series Of Rows
			int colour = 0;
			g.setColor(0,0,0);
			// The first fill is the column-header band from y 31 to 44; polyY then moves to the
			// first data row, 44 to 57.
			polyY[0] = 31;
			polyY[1] = 31;
			polyY[2] = 31 + 13;
			polyY[3] = 31 + 13;
			dg.fillPolygon(polyX,  0,  polyY,  0,  polyX.length, 0xFF330099);
			polyY[0] = 31 + 13;
			polyY[1] = 31 + 13;
			polyY[2] = 31 + 13 + 13;
			polyY[3] = 31 + 13 + 13;
			// Rows alternate two fills through the colour toggle, and the row equal to selectedRow
			// gets the highlight fill instead of its stripe. Each pass moves polyY down 13, so
			// data row j covers y 44+13j to 57+13j, e.g. row 9 covers 161 to 174; only passes 0 to
			// 9 draw.
			for(int j = 0; j < 20; j ++){
				//Draw Player Rows
				if (j < 10){
						if (colour == 0){
							if (j == selectedRow){
								dg.fillPolygon(polyX,  0,  polyY,  0,  polyX.length, 0x50FF6600);
							}else{
								dg.fillPolygon(polyX,  0,  polyY,  0,  polyX.length, 0x506699FF);
							}
							colour = 1;
						}else{
							if (j == selectedRow){
								dg.fillPolygon(polyX,  0,  polyY,  0,  polyX.length, 0x50FF6600);
							}else{	
								dg.fillPolygon(polyX,  0,  polyY,  0,  polyX.length, 0x7599FF99);
							}
							colour = 0;
						}
					lineY += 13;
					polyY[0] += 13;
					polyY[1] += 13;
					polyY[2] += 13;
					polyY[3] += 13;
				}
			}
			
			//Draw Column Headings
			g.setColor(255,255,255);
			// Headings sit inside the y 31–44 header band; their separator x positions have to
			// match those used for the data rows below.
			int lineNumber  = 32;
			g.drawString("Player", 1, lineNumber,Graphics.TOP | Graphics.LEFT);
			g.drawString("|", 41, lineNumber,Graphics.TOP | Graphics.LEFT);
			g.drawString("Team Name", 45, lineNumber,Graphics.TOP | Graphics.LEFT);
			g.drawString("|", 113, lineNumber, Graphics.TOP | Graphics.LEFT);
			if (showSimpleColumns){
				//Draw Normal View Column Headings
				g.drawString("Pos",  115, lineNumber, Graphics.TOP | Graphics.LEFT);
				g.drawString("Price", 149, lineNumber, Graphics.TOP | Graphics.LEFT);
				g.drawString("|", 147, lineNumber,Graphics.TOP | Graphics.LEFT);
			}else{
				//Draw Stat View  Column Headings
				g.drawString("GP",  115, lineNumber, Graphics.TOP | Graphics.LEFT);
				g.drawString("|", 127, lineNumber,Graphics.TOP | Graphics.LEFT);
				g.drawString("Gls", 129, lineNumber, Graphics.TOP | Graphics.LEFT);
				g.drawString("|", 127, lineNumber,Graphics.TOP | Graphics.LEFT);
				g.drawString("PA",  144,lineNumber,Graphics.TOP | Graphics.LEFT);
				g.drawString("|", 142, lineNumber,Graphics.TOP | Graphics.LEFT);
				g.drawString("Avg",  158, lineNumber, Graphics.TOP | Graphics.LEFT);
				g.drawString("|", 156, lineNumber,Graphics.TOP | Graphics.LEFT);
			}
			
			//Draw The Player Data
			g.setColor(0,0,0);
			// Data text starts at y 45, one pixel inside the first data row, and moves down 13 per
			// drawn row.
			lineNumber += 13;	
			String firstName;
			String secondName;
			String nameText;
			int[] arr = new int[3];
			int position = 0;
			int teamIndex = 0;
			//Reset Matrix
			for(int j = 0; j <10; j ++){
					slotIndex[j] = -1;
					slotTeam[j] = -1;
			}
			// Each transferList entry is an int array with the player slot in [0] and the club
			// index in [1]. An entry whose [0] is -1 draws "--End Of List--" instead; that branch
			// does not advance lineNumber, so further such entries redraw at the same y.
			for(int j = pageOffset; j < (pageOffset + 10); j ++){
				//Find Player To Draw
				arr = menu.app.gameData.midlet.game.transferList.get(j);
				teamIndex = arr[1];
				position  =  arr[0];
				if (position != -1){
						//Create Player Name Text
						firstName = menu.app.gameData.midlet.game.clubs[teamIndex].players[position].firstName;
						secondName = menu.app.gameData.midlet.game.clubs[teamIndex].players[position].surname;
						// fitName is given 42, the span from x 1 to the column separator at x 41.
						nameText = menu.app.gameData.midlet.game.clubs[teamIndex].players[position].fitName(firstName, secondName, 42);
						//Draw Player Name
						slotIndex[j - pageOffset] = position;
						slotTeam[j - pageOffset] = teamIndex;
						g.drawString(nameText, 1, lineNumber,Graphics.TOP | Graphics.LEFT);
						g.drawString("|", 41, lineNumber,Graphics.TOP | Graphics.LEFT);
						//Draw Club Name
						g.drawString(menu.app.gameData.midlet.game.clubs[teamIndex].shortName, 43, lineNumber,Graphics.TOP | Graphics.LEFT);
						g.drawString("|", 113, lineNumber,Graphics.TOP | Graphics.LEFT);
						if (showSimpleColumns){
							//Draw Position Name
							g.drawString("" + menu.app.gameData.midlet.game.clubs[teamIndex].players[position].positions, 115, lineNumber, Graphics.TOP | Graphics.LEFT);
							g.drawString("|", 147, lineNumber,Graphics.TOP | Graphics.LEFT);
							//Draw Market Value
							lastValue = menu.app.gameData.midlet.game.clubs[teamIndex].players[position].marketValue;
							g.drawString(menu.app.gameData.midlet.game.clubs[teamIndex].players[position].formatMillions(lastValue), 149, lineNumber, Graphics.TOP | Graphics.LEFT);
						}else{
							//Draw Statistics View
									//Draw Matches Played
									g.drawString("" + menu.app.gameData.midlet.game.clubs[teamIndex].players[position].matchesPlayed, 115, lineNumber, Graphics.TOP | Graphics.LEFT);
									g.drawString("|", 127, lineNumber,Graphics.TOP | Graphics.LEFT);
									//Draw Goals Column
									g.drawString("" + menu.app.gameData.midlet.game.clubs[teamIndex].players[position].assists, 129, lineNumber, Graphics.TOP | Graphics.LEFT);
									g.drawString("|", 142, lineNumber,Graphics.TOP | Graphics.LEFT);
									int myValue = 0;
									// The third stat depends on the exact positions string: LB, RB
									// or CB show passes; CF, RM, LM or CM show shots; GK shows
									// cleanSheets; any other string leaves 0.
									String positions = menu.app.gameData.midlet.game.clubs[teamIndex].players[position].positions;
									//Draw Passes / Shots / Clean Sheets By Position
									if (positions.compareTo("LB") == 0 || positions.compareTo("RB") == 0 || positions.compareTo("CB") == 0){
										myValue = menu.app.gameData.midlet.game.clubs[teamIndex].players[position].passes;
									}else if (positions.compareTo("CF") == 0 || positions.compareTo("RM") == 0 || positions.compareTo("LM") == 0 || positions.compareTo("CM") == 0){
										myValue = menu.app.gameData.midlet.game.clubs[teamIndex].players[position].shots;
									}else if (positions.compareTo("GK") == 0){
										myValue = menu.app.gameData.midlet.game.clubs[teamIndex].players[position].cleanSheets;
									}
									//Show Passes / Shots / Saves
									g.drawString("" + myValue, 144, lineNumber, Graphics.TOP | Graphics.LEFT);			
									//Draw Player Rating
									int area = -1;
									// The rating goes at the screen width minus the width of
									// "Avg", one pixel further left when it reads "10.0", with its
									// separator 2 pixels before it.
									int place = getWidth() - menu.app.smallFont.stringWidth("Avg");
									//Find Rating
									String endString = menu.app.gameData.midlet.game.clubs[teamIndex].players[position].formatAverageRating();
									if (endString.compareTo("10.0") == 0){
										place -= 1;
									}
									//Draw Player Rating
									g.drawString(endString, place, lineNumber, Graphics.TOP | Graphics.LEFT);
									g.drawString("|", place - 2,lineNumber,Graphics.TOP | Graphics.LEFT);
						}
						lineNumber += 13;
					}else{
						g.drawString("--End Of List--",  getWidth() / 2 - (menu.app.smallFont.stringWidth("--End Of List--")  / 2), lineNumber + 2,Graphics.TOP | Graphics.LEFT);
					}
			}
		}else if (menu.selectedOption == 2){
			//TRANSFER OFFERS
				if (inOffer){
					// The asking price is candidates[browseIndex][3] plus 100,000, the same sum
					// the browser shows and the bid sends. If it exceeds the club's funds
					// canAfford is false and no Make Offer label is drawn; e.g. a stored 2,400,000
					// gives 2,500,000, which funds of 2,450,000 cannot cover. canAfford is only
					// set here, so the right soft key acts on the last paint's result.
					if (menu.app.gameData.midlet.game.candidates[browseIndex][3] + 100000 > menu.app.gameData.midlet.game.clubs[managerTeam].funds){
						//Cannot Afford To Offer
						canAfford = false;
						g.drawString("UNABLE TO BUY:", getWidth() / 2 - (menu.app.headingFont.stringWidth("BID FOR PLAYER:") / 2), 34,Graphics.TOP | Graphics.LEFT);
						String info = menu.app.gameData.midlet.game.clubs[targetTeam].players[targetIndex].getFullName();
						g.drawString(info, centerX - (menu.app.headingFont.stringWidth(info) / 2), 100, Graphics.TOP | Graphics.LEFT);
						g.setColor(24,69,135);
						info = "" + menu.app.formatMoney(menu.app.gameData.midlet.game.candidates[browseIndex][3] + 100000);
						g.drawString("You cannot afford to pay", centerX - (menu.app.headingFont.stringWidth("You cannot afford to pay") / 2)  + 1, 65, Graphics.TOP | Graphics.LEFT);
						g.drawString("£" + info + " for:", centerX - (menu.app.headingFont.stringWidth("£" + info + " for:") / 2), 80, Graphics.TOP | Graphics.LEFT);
						info = "" + menu.app.formatMoney(menu.app.gameData.midlet.game.clubs[managerTeam].funds);
						g.drawString("Balance:£" + info, menu.app.centerX - (menu.app.headingFont.stringWidth("Balance:£" + info) / 2),  150,Graphics.TOP | Graphics.LEFT);
					}else{
						//Can Make Offer
						canAfford = true;
						//Draw Offer Button
						g.drawString("Make Offer", getWidth() - menu.app.headingFont.stringWidth("Make Offer"), getHeight() - menu.app.headingFont.getHeight() + 3, Graphics.TOP | Graphics.LEFT);
						String info = menu.app.gameData.midlet.game.clubs[targetTeam].players[targetIndex].getFullName();
						//Draw Offer Information
						g.drawString("BID FOR PLAYER:", getWidth() / 2 - (menu.app.headingFont.stringWidth("BID FOR PLAYER:") / 2), 34,Graphics.TOP | Graphics.LEFT);
						g.drawString(info + "?", centerX - (menu.app.headingFont.stringWidth(info+ "?") / 2), 100, Graphics.TOP | Graphics.LEFT);
						g.setColor(24,69,135);
						info = "" + menu.app.formatMoney(menu.app.gameData.midlet.game.candidates[browseIndex][3] + 100000);
						g.drawString("Are you sure that you want to", centerX - (menu.app.headingFont.stringWidth("Are you sure that you want to") / 2)  + 1, 65, Graphics.TOP | Graphics.LEFT);
						g.drawString("bid £" + info + " for:", centerX - (menu.app.headingFont.stringWidth("bid £" + info + " for:") / 2), 80, Graphics.TOP | Graphics.LEFT);
						g.drawString("If accepted,your chairman will", menu.app.centerX - (menu.app.headingFont.stringWidth("If accepted,your chairman will") / 2)  + 1,  120,Graphics.TOP | Graphics.LEFT);
						g.drawString("begin contract negotiations", menu.app.centerX - (menu.app.headingFont.stringWidth("begin contract negotiations") / 2),  135,Graphics.TOP | Graphics.LEFT);
						g.drawString("with the player's agent.", menu.app.centerX - (menu.app.headingFont.stringWidth("with the player's agent.") / 2),  150,Graphics.TOP | Graphics.LEFT);
					}
				}else{
					// noMatches is set by a search whose first candidates row is already the -1
					// terminator.
					if (noMatches){
						//Advise No Match Exists
						g.drawString("NO SEARCH MATCHES:", getWidth() / 2 - (menu.app.headingFont.stringWidth("NO SEARCH MATCHES:") / 2), 34,Graphics.TOP | Graphics.LEFT);
							g.setColor(24,69,135);
							g.drawString("Your scout cannot locate any",  centerX - (menu.app.headingFont.stringWidth("Your scout cannot locate any") / 2)  + 1, 80, Graphics.TOP | Graphics.LEFT);
							g.drawString("players matching your",  centerX - (menu.app.headingFont.stringWidth("players matching your") / 2), 95, Graphics.TOP | Graphics.LEFT);
							g.drawString("specified search criteria.", menu.app.centerX - (menu.app.headingFont.stringWidth("specified search criteria.") / 2) + 1, 110, Graphics.TOP | Graphics.LEFT);
							g.drawString("Please try another search.", menu.app.centerX - (menu.app.headingFont.stringWidth("Please try another search.") / 2), 150, Graphics.TOP | Graphics.LEFT);
					}else{
						if (inApproach){
							//Approaching A Possible Candidate
							g.drawString("Approach", getWidth() - menu.app.headingFont.stringWidth("Approach"), getHeight() - menu.app.headingFont.getHeight() + 3, Graphics.TOP | Graphics.LEFT);
							//Draw Bottom Text
							g.setFont(menu.app.smallFont);
							// A -1 in the next row means the last candidate is shown, so only the
							// back arrow appears; otherwise the first candidate shows only the
							// forward arrow and any other shows both. All three are centred by the
							// width of "<-Browse->" so the arrows stay put. This test comes first,
							// so a single candidate shows "<-Browse". The code needs a row at
							// browseIndex + 1.
							if (menu.app.gameData.midlet.game.candidates[browseIndex + 1][0] == -1 || menu.app.gameData.midlet.game.candidates[browseIndex + 1][1] == -1){
								g.drawString("<-Browse", getWidth()/ 2 - (menu.app.smallFont.stringWidth("<-Browse->") / 2),   getHeight() - menu.app.smallFont.getHeight() + 3, Graphics.TOP | Graphics.LEFT);
							}else{
								if (browseIndex  == 0){
									g.drawString("  Browse->", getWidth()/ 2 - (menu.app.smallFont.stringWidth("<-Browse->") / 2),   getHeight() - menu.app.smallFont.getHeight() + 3, Graphics.TOP | Graphics.LEFT);
								}else{
									g.drawString("<-Browse->", getWidth()/ 2 - (menu.app.smallFont.stringWidth("<-Browse->") / 2),   getHeight() - menu.app.smallFont.getHeight() + 3, Graphics.TOP | Graphics.LEFT);
								}
							}
								//Draw Player Details Container
								g.setFont(menu.app.headingFont);
								// With lineY 116 the boxes span y 67–81 (count strip), 81–156
								// (player details) and 156–194 (opinion, odds and price).
								lineY = 116;
								dossierY[0] = lineY - 49;
								dossierY[1] = lineY - 49;
								dossierY[2] = lineY - 35;
								dossierY[3] = lineY - 35;
								dg.fillPolygon(panelX, 0, dossierY,0, panelX.length, 0x50C5CE10);
								dossierY[0] =lineY - 35;
								dossierY[1] = lineY- 35;
								dossierY[2] = lineY + 18 + 22;
								dossierY[3] = lineY + 18 + 22;
								dg.fillPolygon(panelX, 0, dossierY,0, panelX.length, 0x506699FF);
								//Draw Sort Header
								dossierY[0] =lineY + 18 + 22;
								dossierY[1] = lineY + 18 + 22;
								dossierY[2] = lineY + 18 + 60;
								dossierY[3] = lineY + 18 + 60;
								dg.fillPolygon(panelX, 0, dossierY,0, panelX.length, 0x7599FF99);
								
								//Draw Sort Header Text
								g.setColor(0,0,0);
								int localX = 1;
								localX += menu.app.headingFont.stringWidth("Sorted By:");
								g.setFont(menu.app.headingFont);
								//Find How Many Items In List
								int amount = 0;
								int piece = 0;
								int otherPiece;
								// Counts results by finding the first row with -1 in column 0 or
								// 1; its index is the count, e.g. a terminator at row 12 means 12
								// players in rows 0 to 11. Setting j to 270 ends the scan; the
								// loop expects a terminator within 270 rows.
								for(int j = 0; j < 270; j ++){
									amount = menu.app.gameData.midlet.game.candidates[j][0];
									otherPiece = menu.app.gameData.midlet.game.candidates[j][1];
									if (amount == -1 || otherPiece == -1){
										amount = j;
										j = 270;
									}
								}
								//Show Amount Of Players Available
								g.drawString("Player:" + (browseIndex + 1) + "/" + amount, getWidth() / 2 - (menu.app.headingFont.stringWidth("Player:1/25") / 2),  69, Graphics.TOP | Graphics.LEFT);
								//Draw Header Line
								g.drawLine(1,81,getWidth() - 1,81);
							//Show Player Data
							g.setFont(menu.app.headingFont);
							g.drawString("SEARCH RESULTS:", getWidth()/2 - (menu.app.headingFont.stringWidth("SEARCH RESULTS:") / 2),  33, Graphics.TOP | Graphics.LEFT);
							g.setFont(menu.app.smallFont);
							//Show Amount Of Players Found
							g.drawString("Found " + amount + " possible targets", getWidth()/2 - (menu.app.smallFont.stringWidth("Found 25 possible targets") / 2),  44,Graphics.TOP | Graphics.LEFT);
							g.drawString("(All have no major injuries or bans)", getWidth()/2 - (menu.app.smallFont.stringWidth("(All have no major injuries or bans)") / 2),  54,Graphics.TOP | Graphics.LEFT);
							//Draw Border To Search Results
							g.drawLine(0,67,getWidth(),67);
							g.drawLine(0,67,0,194);
							g.drawLine(getWidth(),67,getWidth(),194);
							g.drawLine(0,194,getWidth(),194);
								//Show Player Details & Stats
								int startPos = 3;
								int detailsY = 107;
								g.setColor(24,69,135);
								// bars is set to mode -1 with both indexes 0 while its drawing
								// methods are used below for this candidate.
								bars.mode = -1;
								bars.playerIndex = 0;
								bars.baseIndex = 0;
								
								// A shirtNumber of 0 skips this drawing; any other value is read
								// as decimal digits and needs at least five of them, or substring
								// throws.
								if (menu.app.gameData.midlet.game.clubs[targetTeam].players[targetIndex].shirtNumber != 0){
									//Decode Appearance Digits
									String numberText = "";
									numberText = numberText + menu.app.gameData.midlet.game.clubs[targetTeam].players[targetIndex].shirtNumber;
									// The first five digits become hatCode, shirtCode, beard, skin
									// and hair in that order, e.g. 31524 gives 3, 1, 5, 2 and 4.
									int hatCode = Integer.parseInt(numberText.substring(0, 1));
									int shirtCode = Integer.parseInt(numberText.substring(1, 2));
									int beard = Integer.parseInt(numberText.substring(2, 3));
									int skin = Integer.parseInt(numberText.substring(3, 4));
									int hair = Integer.parseInt(numberText.substring(4, 5));
									int hatColour = 0xFFFFEAA6;
									int shirtColour = 0xFFFFEAA6;
									// Digits 1 to 9 each pick one ARGB value; 0 falls through to
									// the else.
									if (1 == hatCode) {
										hatColour = 0xFFFFEAA6;
									} else if (2 == hatCode) {
										hatColour = 0xFFD0B883;
									} else if (3 == hatCode) {
										hatColour = 0xFFD0AB83;
									} else if (4 == hatCode) {
										hatColour = 0xFFEAB081;
									} else if (5 == hatCode) {
										hatColour = 0xFFC98E42;
									} else if (6 == hatCode) {
										hatColour = 0xFFB1762B;
									} else if (7 == hatCode) {
										hatColour = 0xFF8B5C20;
									} else if (8 == hatCode) {
										hatColour = 0xFF815217;
									} else if (9 == hatCode) {
										hatColour = 0xFF764910;
									} else {
										hatColour = 0xFF8B5C20;
									}
									// Same scheme for shirtCode, with its own table and its own
									// value for 0.
									if (1 == shirtCode) {
										shirtColour = 0xFFFAF078;
									} else if (2 == shirtCode) {
										shirtColour = 0xFF2C2905;
									} else if (3 == shirtCode) {
										shirtColour = 0xFF8B5C20;
									} else if (4 == shirtCode) {
										shirtColour = 0xFF57350B;
									} else if (5 == shirtCode) {
										shirtColour = 0xFFF1740F;
									} else if (6 == shirtCode) {
										shirtColour = 0xFFE2D85E;
									} else if (7 == shirtCode) {
										shirtColour = 0xFFE7E3B4;
									} else if (8 == shirtCode) {
										shirtColour = 0xFFBA5B0E;
									} else if (9 == shirtCode) {
										shirtColour = 0xFFC98E42;
									} else {
										shirtColour = 0xFF0000FF;
									}
									// Drawn in this order at x 7, y detailsY, so each later call
									// paints over the earlier ones; hatColour and hair go to
									// drawKit, beard and shirtColour to drawBeard, skin to
									// drawHair.
									bars.drawKit(g, 7, detailsY, hatColour, 2, detailsY, hair);
									bars.drawBeard(g, 7, detailsY, beard, shirtColour, 2, detailsY);
									bars.drawHair(g, 7, detailsY, skin, 0x44000000);
								}
									
								//Show Player Name
								g.setFont(menu.app.headingFont);
								// Rows sit at fixed y: name 83, club 95, then detailsY 107 for
								// age, position and ability, 119 for nationality and value, 131
								// for morale and 143 for type.
								g.drawString("Player Name:", startPos, 83,Graphics.TOP | Graphics.LEFT);
								// Each value starts one pixel right of its label, measured in
								// headingFont, the font the label was drawn in.
								int xPos = 1 + menu.app.headingFont.stringWidth("Player Name:");
								g.setFont(menu.app.smallFont);
								//Find Player Name
								String firstName = menu.app.gameData.midlet.game.clubs[targetTeam].players[targetIndex].firstName;
								//Draw Player Name
								g.drawString(menu.app.gameData.midlet.game.clubs[targetTeam].players[targetIndex].fitName(firstName, menu.app.gameData.midlet.game.clubs[targetTeam].players[targetIndex].surname, 90), startPos + xPos, 83,Graphics.TOP | Graphics.LEFT);
								//Show Player Club
								g.setFont(menu.app.headingFont);
								g.drawString("Current Club:", startPos, 95,Graphics.TOP | Graphics.LEFT);
								xPos = 1 + menu.app.headingFont.stringWidth("Current Club:");
								g.setFont(menu.app.smallFont);
								g.drawString(menu.app.gameData.midlet.game.clubs[targetTeam].shortName, startPos + xPos, 95,Graphics.TOP | Graphics.LEFT);										
								//Show Player Age
								g.setFont(menu.app.headingFont);
								// The age, nationality and morale rows start at x 34 (startPos
								// plus 31), while name, club and type start at x 3.
								g.drawString("Age:", startPos + 31, detailsY,Graphics.TOP | Graphics.LEFT);
								g.setFont(menu.app.smallFont);
								xPos = startPos + 31 + (1 + menu.app.headingFont.stringWidth("Age:"));
								//Find Player Age
								int age = menu.app.gameData.midlet.game.clubs[targetTeam].players[targetIndex].age;
								String ageText = "" + age;
								//Show Players Age
								g.drawString("" + age, xPos, detailsY,Graphics.TOP | Graphics.LEFT);
								//Show Player Position
								g.setFont(menu.app.headingFont);
								// xPos walks right along the line, adding the width of each piece
								// in the font it was drawn with: smallFont for values, headingFont
								// for labels and commas.
								xPos += menu.app.smallFont.stringWidth(ageText);
								g.drawString(",", xPos, detailsY,Graphics.TOP | Graphics.LEFT);
								//	Draw Position Text
								xPos += 5;
								g.drawString("Pos:", xPos, detailsY,Graphics.TOP | Graphics.LEFT);
								xPos += 1 + menu.app.headingFont.stringWidth("Pos:");
								//	Draw Position Value
								String position = menu.app.gameData.midlet.game.clubs[targetTeam].players[targetIndex].positions;
								String pos = position;
								g.setFont(menu.app.smallFont);
								g.drawString(position, xPos, detailsY,Graphics.TOP | Graphics.LEFT);
								//Show Player Ability
								g.setFont(menu.app.headingFont);
								//Draw Ability Seperator
								xPos += menu.app.smallFont.stringWidth(position);
								g.drawString(",", xPos, detailsY,Graphics.TOP | Graphics.LEFT);
								//Draw Ability Text
								xPos += 1 + menu.app.headingFont.stringWidth(",");
								g.drawString("Abl:", xPos, detailsY,Graphics.TOP | Graphics.LEFT);
								xPos += 1 + menu.app.headingFont.stringWidth("Abl:");
								g.setFont(menu.app.smallFont);
								//Find Player Ability
								int ability = menu.app.gameData.midlet.game.clubs[targetTeam].players[targetIndex].ability;
								//Draw Ability Value
								g.drawString("" + ability, xPos, detailsY,Graphics.TOP | Graphics.LEFT);
								//Show Player Country
								g.setFont(menu.app.headingFont);
								int rowY = detailsY + 12;
								//Draw Nationality Text 
								g.drawString("Nationality:", startPos + 31, rowY,Graphics.TOP | Graphics.LEFT);
								g.setFont(menu.app.smallFont);
								xPos = startPos + 31 + 1 + menu.app.headingFont.stringWidth("Nationality:");
								//Find Player Nationality
								String nationality = menu.app.gameData.midlet.game.clubs[targetTeam].players[targetIndex].nationality;
								//Draw Nationality Value
								g.drawString(nationality, xPos, rowY,Graphics.TOP | Graphics.LEFT);
								xPos += menu.app.smallFont.stringWidth(nationality);
								g.setFont(menu.app.headingFont);
								g.drawString(",", xPos, rowY,Graphics.TOP | Graphics.LEFT);
								//Find Player Value
								int value = menu.app.gameData.midlet.game.clubs[targetTeam].players[targetIndex].marketValue;
								String stringValue = menu.app.gameData.midlet.game.clubs[targetTeam].players[targetIndex].formatMillions(value);
								xPos += 1 + menu.app.headingFont.stringWidth(",");
								//Draw Value Text
								g.drawString("Val:", xPos, rowY,Graphics.TOP | Graphics.LEFT);
								g.setFont(menu.app.smallFont);
								//Draw Value Value
								g.drawString(stringValue , xPos + 1 + menu.app.headingFont.stringWidth("Val:"), rowY,Graphics.TOP | Graphics.LEFT);
								//Show Player Morale
								rowY += 12;
								g.setFont(menu.app.headingFont);
								g.drawString("Morale:", startPos + 31, rowY,Graphics.TOP | Graphics.LEFT);
								g.setFont(menu.app.smallFont);
								// startPos 3 plus 32 gives 35 plus the label width, the same
								// offset as the Age and Nationality values.
								xPos =  32 + menu.app.headingFont.stringWidth("Morale:");
								g.drawString(menu.app.gameData.midlet.game.clubs[targetTeam].players[targetIndex].describeMorale(), startPos + xPos, rowY,Graphics.TOP | Graphics.LEFT);
								//Show Player Type
								rowY += 12;
								g.setFont(menu.app.headingFont);
								g.drawString("Type:", startPos, rowY,Graphics.TOP | Graphics.LEFT);
								g.setFont(menu.app.smallFont);
								xPos = 2 + menu.app.headingFont.stringWidth("Type:");
								//Find Player Type
								int type = menu.app.gameData.midlet.game.clubs[targetTeam].players[targetIndex].wage;
								g.drawString(menu.app.gameData.midlet.game.clubs[targetTeam].players[targetIndex].describeRole(type, position.substring(0,2)), startPos + xPos, rowY,Graphics.TOP | Graphics.LEFT);
									//Draw Opinion Seperator
									rowY += 9;
									g.setColor(0,0,0);
									for(int j = 1; j <190; j += 9){
										g.drawLine(j,rowY + 3,j + 5,rowY + 3);
									}
									rowY += 4;
									g.setFont(menu.app.headingFont);
									g.drawString("Scout's Opinion:", startPos, rowY + 1 ,Graphics.TOP | Graphics.LEFT);
									g.setFont(menu.app.smallFont);
									xPos = 2 + menu.app.headingFont.stringWidth("Scout's Opinion:");
									//Find Scout's Opinion
									String typeString = menu.app.gameData.midlet.game.candidates[browseIndex][4] + "/5 Stars";
									g.drawString(typeString, startPos + xPos, rowY + 1 ,Graphics.TOP | Graphics.LEFT);
									//Show Chance Of Joining
									rowY += 13;
									g.setFont(menu.app.headingFont);
									g.drawString("Odds of Joining:", startPos, rowY ,Graphics.TOP | Graphics.LEFT);
									g.setFont(menu.app.smallFont);
									xPos = 2 + menu.app.headingFont.stringWidth("Odds of Joining:");
									//Find Player Chance
									int chance = menu.app.gameData.midlet.game.candidates[browseIndex][2];
									if (chance <= 0  && chance  > -30){
										typeString = "Fair Chance";
									}else if (chance <= -30  && chance  > -75){
										typeString = "Good Possibility";
									}else if (chance <= -75 ){
											typeString = "Almost Certain";
									}else if (chance >= 1  && chance  < 75){
										typeString = "Unlikely";
									}else if (chance >= 75 ){
										typeString = "No Chance";
									}
									//Draw Player Chance
									g.drawString(typeString  , startPos + xPos, rowY ,Graphics.TOP | Graphics.LEFT);
									//Show Asking Price
									rowY += 13;
									g.setFont(menu.app.headingFont);
									g.drawString("Asking Price:", startPos, rowY ,Graphics.TOP | Graphics.LEFT);
									g.setFont(menu.app.smallFont);
									xPos = 2 + menu.app.headingFont.stringWidth("Asking Price:");
									//Draw Asking Price
									g.drawString("£" +  menu.app.formatMoney(menu.app.gameData.midlet.game.candidates[browseIndex][3] + 100000), startPos + xPos, rowY, Graphics.TOP | Graphics.LEFT);
						}else{
							//User Needs To Specify Search Criteria
							g.drawString("Search", getWidth() - menu.app.headingFont.stringWidth("Search"), getHeight() - menu.app.headingFont.getHeight() + 3, Graphics.TOP | Graphics.LEFT);
							g.setFont(menu.app.smallFont);
							g.drawString("<-Change->", getWidth()/ 2 - (menu.app.smallFont.stringWidth("<-Change->") / 2),   getHeight() - menu.app.smallFont.getHeight() + 3, Graphics.TOP | Graphics.LEFT);
							//Draw Search Results Container
							lineY = 116;
							// With lineY 116 the title strip spans y 96–110 and the criteria box
							// 110–190.
							dossierY[0] = lineY - 20;
							dossierY[1] = lineY - 20;
							dossierY[2] = lineY - 6;
							dossierY[3] = lineY - 6;
							dg.fillPolygon(panelX, 0, dossierY,0, panelX.length, 0x50C5CE10);								
							//Draw Options Container
							dossierY[0] = lineY - 6;
							dossierY[1] = lineY - 6;
							dossierY[2] = lineY + 18 + 56;
							dossierY[3] = lineY + 18 + 56;
							dg.fillPolygon(panelX, 0, dossierY,0, panelX.length, 0x506699FF);								
							//Draw Selection Highlight
							if (filterField == 0){
								dossierY[0] = lineY - 2 + 14;
								dossierY[1] = lineY - 2 + 14;
								dossierY[2] = lineY - 2;
								dossierY[3] = lineY - 2;
							}else if (filterField == 1){
								dossierY[0] = lineY + 13 + 14;
								dossierY[1] = lineY + 13 + 14;
								dossierY[2] = lineY + 13;
								dossierY[3] = lineY + 13;
							}else if (filterField == 2){
								dossierY[0] = lineY + 14 + 28;
								dossierY[1] = lineY + 14 + 28;
								dossierY[2] = lineY + 14 + 14;
								dossierY[3] = lineY + 14 + 14;
							}else if (filterField == 3){
								dossierY[0] = lineY + 15 + 42;
								dossierY[1] = lineY + 15 + 42;
								dossierY[2] = lineY + 15 + 28;
								dossierY[3] = lineY + 15 + 28;
							}else if (filterField == 4){
								dossierY[0] = lineY + 16 + 56;
								dossierY[1] = lineY + 16 + 56;
								dossierY[2] = lineY + 16 + 42;
								dossierY[3] = lineY + 16 + 42;
							}
							dg.fillPolygon(panelX, 0, dossierY,0, panelX.length, 0xFFFACFAF);
								//Draw Divider Line
								g.setColor(0,0,0);
								g.drawLine(1,110,getWidth() - 1,110);
								//Draw Search Results Header
								g.setFont(menu.app.headingFont);
								g.drawString("SCOUT'S DOSSIERS", getWidth() /2 - (menu.app.headingFont.stringWidth("SCOUT'S DOSSIERS") /2), 34,Graphics.TOP | Graphics.LEFT);
									//Draw Search Description
									g.setFont(menu.app.smallFont);
									String info = "Players that your chief scout has";
									g.drawString(info, 2, 50, Graphics.TOP | Graphics.LEFT);									
									info = "recommended as potential targets";
									g.drawString(info, 2, 63, Graphics.TOP | Graphics.LEFT);
									info = "(based on ability & odds of joining).";
									g.drawString(info, 2, 76, Graphics.TOP | Graphics.LEFT);
								//Draw Options Header
								g.setFont(menu.app.headingFont);
								info = "Search Criteria:";
								g.drawString(info, getWidth() / 2 - (menu.app.headingFont.stringWidth(info) / 2),  98,Graphics.TOP | Graphics.LEFT);
								g.drawLine(0,95,getWidth(),95);
								g.drawLine(0,95,0,190);
								g.drawLine(getWidth(),95,getWidth() ,190);
								g.drawLine(0,190,getWidth(),190);
								//Draw Options
								g.setColor(24,69,135);
								int xStart = 4;
								int yStart = 115;
								//Draw Options Text
								g.drawString("Player Position:", xStart, yStart,Graphics.TOP | Graphics.LEFT);
								yStart += 15;
								g.drawString("Type:", xStart, yStart,Graphics.TOP | Graphics.LEFT);
								yStart += 15;
								g.drawString("Age Range:", xStart, yStart,Graphics.TOP | Graphics.LEFT);
								yStart += 15;
								g.drawString("Ability Range:", xStart, yStart,Graphics.TOP | Graphics.LEFT);
								yStart += 15;
								g.drawString("Value Bracket:", xStart, yStart,Graphics.TOP | Graphics.LEFT);
								//Draw Options Values
								g.setFont(menu.app.smallFont);
								// Each value is drawn at 6 plus its label's headingFont width, two
								// pixels past where the label drawn at x 4 ends.
								g.drawString(positionNames[positionIndex], 6 + menu.app.headingFont.stringWidth("Player Position:"), 115,Graphics.TOP | Graphics.LEFT);
								g.drawString(typeLabel, 6 + menu.app.headingFont.stringWidth("Type:"), 130,Graphics.TOP | Graphics.LEFT);
								g.drawString(ageNames[ageIndex], 6 + menu.app.headingFont.stringWidth("Age Range:"), 145,Graphics.TOP | Graphics.LEFT);
								g.drawString(abilityNames[abilityIndex], 6 + menu.app.headingFont.stringWidth("Abiltiy Range:"), 160,Graphics.TOP | Graphics.LEFT);
								g.drawString(valueNames[valueIndex] ,6 + menu.app.headingFont.stringWidth("Value Bracket:"), 175,Graphics.TOP | Graphics.LEFT);
						}
					}
			}
		}else{
			// Mode 3 walks clubs 27 to 31: the goalkeepers of each club in club order, then the
			// defenders, midfielders and forwards the same way, ten matching players per page.
			if (menu.selectedOption == 3){
				//UK BASED PLAYERS
				g.setFont(menu.app.smallFont);
				if (normalView == true){
					g.drawString("Switch View", getWidth() / 2 - (menu.app.smallFont.stringWidth("Switch View") / 2),  getHeight() - menu.app.smallFont.getHeight() + 3, Graphics.TOP | Graphics.LEFT);
				}else{
					if (slotTeam[selectedRow] != -1){
						g.drawString("View Profile", getWidth() / 2 - (menu.app.smallFont.stringWidth("View Profile") / 2),  getHeight() - menu.app.smallFont.getHeight() + 3, Graphics.TOP | Graphics.LEFT);
					}
				}
				//Draw The Row Backgrounds
				int colour = 0;
				g.setColor(0,0,0);
				polyY[0] = 31;
				polyY[1] = 31;
				polyY[2] = 31 + 13;
				polyY[3] = 31 + 13;
				dg.fillPolygon(polyX,  0,  polyY,  0,  polyX.length, 0xFF330099);
				polyY[0] = 31 + 13;
				polyY[1] = 31 + 13;
				polyY[2] = 31 + 13 + 13;
				polyY[3] = 31 + 13 + 13;
				for(int j = 0; j < 20; j ++){
					//Loop Through Grid
					if (j < 10){
						//Colour Players Based On Line
							if (colour == 0){
								if (j == selectedRow){
									dg.fillPolygon(polyX,  0,  polyY,  0,  polyX.length, 0x50FF6600);
								}else{
									dg.fillPolygon(polyX,  0,  polyY,  0,  polyX.length, 0x506699FF);
								}
								colour = 1;
							}else{
								if (j == selectedRow){
									dg.fillPolygon(polyX,  0,  polyY,  0,  polyX.length, 0x50FF6600);
								}else{	
									dg.fillPolygon(polyX,  0,  polyY,  0,  polyX.length, 0x7599FF99);
								}
								colour = 0;
							}
						//Increment Polygon Coordinates
						lineY += 13;
						polyY[0] += 13;
						polyY[1] += 13;
						polyY[2] += 13;
						polyY[3] += 13;
					}
				}
				//Draw Column Titles
				g.setColor(255,255,255);
				// The club lists use a wider name column, with its separator at x 68, and show the
				// club's full name under Based.
				int lineNumber  = 32;
				//Draw Player Name Title
				g.drawString("Player Name", 1, lineNumber,Graphics.TOP | Graphics.LEFT);
				g.drawString("|", 68, lineNumber,Graphics.TOP | Graphics.LEFT);
				//Draw  Based At Title
				g.drawString("Based", 70, lineNumber,Graphics.TOP | Graphics.LEFT);
				g.drawString("|", 113, lineNumber, Graphics.TOP | Graphics.LEFT);
				if (showSimpleColumns){
					//Draw Player Position  Title
					g.drawString("Pos",  115, lineNumber, Graphics.TOP | Graphics.LEFT);
					//Draw Player Price  Title
					g.drawString("Price", 149, lineNumber, Graphics.TOP | Graphics.LEFT);
					g.drawString("|", 147, lineNumber,Graphics.TOP | Graphics.LEFT);
				}else{
					//Draw Matches Played  Title
					g.drawString("GP",  115, lineNumber, Graphics.TOP | Graphics.LEFT);
					g.drawString("|", 127, lineNumber,Graphics.TOP | Graphics.LEFT);
					//Draw Player Goals  Title
					g.drawString("Gls", 129, lineNumber, Graphics.TOP | Graphics.LEFT);
					g.drawString("|", 127, lineNumber,Graphics.TOP | Graphics.LEFT);
					//Draw Passes / Shots / Saves Title
					g.drawString("PA",  144,lineNumber,Graphics.TOP | Graphics.LEFT);
					g.drawString("|", 142, lineNumber,Graphics.TOP | Graphics.LEFT);
					//Draw Player Average Rating  Title
					g.drawString("Avg",  158, lineNumber, Graphics.TOP | Graphics.LEFT);
					g.drawString("|", 156, lineNumber,Graphics.TOP | Graphics.LEFT);
				}
				
				//Draw The Player Data
				g.setColor(0,0,0);
				String position;
				String firstName;
				String secondName;
				String nameText;
				lineNumber += 13;
				// The cursor is saved before drawing moves it; restoring these three values
				// redraws this page, while leaving them as the draw left them makes the next paint
				// show the following page.
				savedTeam3 = team3Index;
				savedSlot = playerSlot;
				savedSub = positionGroup;
				//Reset Matrix
				for(int j = 0; j <10; j ++){
						slotIndex[j] = -1;
						slotTeam[j] = -1;
				}
				// For each row the walk compares the first two characters of the player at
				// team3Index and playerSlot with positionGroup. A match is drawn, recorded in the
				// slot arrays, and playerSlot moves on; a mismatch means that club's group is used
				// up, so the walk moves to the next club and j-- makes the loop retry the same
				// row. The slot arithmetic assumes each club's players array lists goalkeepers,
				// defenders, midfielders and forwards in that order, with the count methods giving
				// each block's size.
				for(int j = 0; j < 10; j ++){
						//Find Player Position
						position = "" + menu.app.gameData.midlet.game.clubs[team3Index].players[playerSlot].positions;
						position = position.substring(0,2);
						if ((position.compareTo("GK") == 0 && positionGroup == 0) || ((position.compareTo("LB") == 0 || position.compareTo("CB") == 0 || position.compareTo("RB") == 0) && positionGroup == 1) || ((position.compareTo("LM") == 0 || position.compareTo("RM") == 0 || position.compareTo("CM") == 0) && positionGroup == 2) || (position.compareTo("CF") == 0 && positionGroup == 3)){
							//Find Player Name
							firstName = menu.app.gameData.midlet.game.clubs[team3Index].players[playerSlot].firstName;
							secondName = menu.app.gameData.midlet.game.clubs[team3Index].players[playerSlot].surname;
							//Trim Name If Required
							nameText = menu.app.gameData.midlet.game.clubs[team3Index].players[playerSlot].fitName(firstName, secondName, 65);
							//Draw Player Name
							slotIndex[j] = playerSlot;
							slotTeam[j] = team3Index;
							g.drawString(nameText, 1, lineNumber,Graphics.TOP | Graphics.LEFT);
							g.drawString("|", 68, lineNumber,Graphics.TOP | Graphics.LEFT);
							//Draw Club Name
							g.drawString(menu.app.gameData.midlet.game.clubs[team3Index].name, 70, lineNumber,Graphics.TOP | Graphics.LEFT);
							g.drawString("|", 113, lineNumber,Graphics.TOP | Graphics.LEFT);
							if (showSimpleColumns){
								//Draw Player Position
								g.drawString("" + menu.app.gameData.midlet.game.clubs[team3Index].players[playerSlot].positions, 115, lineNumber, Graphics.TOP | Graphics.LEFT);
								g.drawString("|", 147, lineNumber,Graphics.TOP | Graphics.LEFT);
								//Draw Player Value
								lastValue = menu.app.gameData.midlet.game.clubs[team3Index].players[playerSlot].marketValue;
								g.drawString(menu.app.gameData.midlet.game.clubs[team3Index].players[playerSlot].formatMillions(lastValue), 149, lineNumber, Graphics.TOP | Graphics.LEFT);
							}else{
								//Draw Matches Played
								g.drawString("" + menu.app.gameData.midlet.game.clubs[team3Index].players[playerSlot].matchesPlayed, 115, lineNumber, Graphics.TOP | Graphics.LEFT);
								g.drawString("|", 127, lineNumber,Graphics.TOP | Graphics.LEFT);
								//Draw Goals Column
								g.drawString("" + menu.app.gameData.midlet.game.clubs[team3Index].players[playerSlot].assists, 129, lineNumber, Graphics.TOP | Graphics.LEFT);
								g.drawString("|", 142, lineNumber,Graphics.TOP | Graphics.LEFT);
								//Draw Passes Or Shots / Saves
								int value = 0;
								// positions is reread in full, so the stat choice uses the whole
								// string while the group test above used only its first two
								// characters.
								position = menu.app.gameData.midlet.game.clubs[team3Index].players[playerSlot].positions;
								if (position.compareTo("LB") == 0 || position.compareTo("RB") == 0 || position.compareTo("CB") == 0){
									value = menu.app.gameData.midlet.game.clubs[team3Index].players[playerSlot].passes;
								}else if (position.compareTo("CF") == 0 || position.compareTo("RM") == 0 || position.compareTo("LM") == 0 || position.compareTo("CM") == 0){
									value = menu.app.gameData.midlet.game.clubs[team3Index].players[playerSlot].shots;
								}else if (position.compareTo("GK") == 0){
									value = menu.app.gameData.midlet.game.clubs[team3Index].players[playerSlot].cleanSheets;
								}
								//Show Players Passes / Shots / Saves
								g.drawString("" + value, 144, lineNumber, Graphics.TOP | Graphics.LEFT);			
								//Draw Player Rating
								int area = -1;
								int place = getWidth() - menu.app.smallFont.stringWidth("Avg");
								String endString = menu.app.gameData.midlet.game.clubs[team3Index].players[playerSlot].formatAverageRating();
								if (endString.compareTo("10.0") == 0){
									place -= 1;
								}
								g.drawString(endString, place, lineNumber, Graphics.TOP | Graphics.LEFT);
								g.drawString("|", place - 2,lineNumber,Graphics.TOP | Graphics.LEFT);
							}
							lineNumber += 13;
							playerSlot += 1;
							// When playerSlot reaches the sum of the four group counts the club is
							// finished; the walk moves to the next club's first forward slot, e.g.
							// with 2, 6, 6 and 4 players that slot is 14.
							if (playerSlot == ((menu.app.gameData.midlet.game.clubs[team3Index].countGoalkeepers() + menu.app.gameData.midlet.game.clubs[team3Index].countDefenders() + menu.app.gameData.midlet.game.clubs[team3Index].countMidfielders()  + menu.app.gameData.midlet.game.clubs[team3Index].countForwards()))){
								team3Index += 1;
								// Past club 31 the list is over: the cursor returns to its start,
								// pageNumber becomes 0 so the next right press shows page 1, and j
								// = 10 stops the loop after the end marker.
								if (team3Index > 31){
									pageNumber = 0;
									team3Index = 27;
									j = 10;
									playerSlot = 0;
									positionGroup = 0;
									g.drawString("--End Of List--",  getWidth() / 2 - (menu.app.smallFont.stringWidth("--End Of List--")  / 2), lineNumber + 2, Graphics.TOP | Graphics.LEFT);
								}else{
									playerSlot = menu.app.gameData.midlet.game.clubs[team3Index].countGoalkeepers() + menu.app.gameData.midlet.game.clubs[team3Index].countDefenders() + menu.app.gameData.midlet.game.clubs[team3Index].countMidfielders();
								}
							}
						}else{
							//Player Ineligible For Selection
							team3Index += 1;
							j--;
							if (team3Index > 31){
								team3Index = 27;
								positionGroup += 1;
							}
							// playerSlot jumps to the first slot of the current group in the new
							// club, e.g. defenders start right after the goalkeepers; group 4
							// means every group is done and j = 10 stops the loop without an end
							// marker.
							if (positionGroup == 0){
								playerSlot = 0;
							}else if (positionGroup == 1){
								playerSlot = menu.app.gameData.midlet.game.clubs[team3Index].countGoalkeepers();
							}else if (positionGroup == 2){
								playerSlot = menu.app.gameData.midlet.game.clubs[team3Index].countGoalkeepers() + menu.app.gameData.midlet.game.clubs[team3Index].countDefenders();
							}else if (positionGroup == 3){
								playerSlot = menu.app.gameData.midlet.game.clubs[team3Index].countGoalkeepers() + menu.app.gameData.midlet.game.clubs[team3Index].countDefenders() + menu.app.gameData.midlet.game.clubs[team3Index].countMidfielders();
							}else{
								j = 10;
							}
						}
				}
			}else if (menu.selectedOption == 4){
				//CONTINENTAL PLAYERS
				g.setFont(menu.app.smallFont);
				if (normalView == true){
					g.drawString("Switch View", getWidth() / 2 - (menu.app.smallFont.stringWidth("Switch View") / 2),  getHeight() - menu.app.smallFont.getHeight() + 3, Graphics.TOP | Graphics.LEFT);
				}else{
					if (slotTeam[selectedRow] != -1){
						g.drawString("View Profile", getWidth() / 2 - (menu.app.smallFont.stringWidth("View Profile") / 2),  getHeight() - menu.app.smallFont.getHeight() + 3, Graphics.TOP | Graphics.LEFT);
					}
				}
				//Draw The Row Backgrounds
				int colour = 0;
				g.setColor(0,0,0);
				polyY[0] = 31;
				polyY[1] = 31;
				polyY[2] = 31 + 13;
				polyY[3] = 31 + 13;
				dg.fillPolygon(polyX,  0,  polyY,  0,  polyX.length, 0xFF330099);
				polyY[0] = 31 + 13;
				polyY[1] = 31 + 13;
				polyY[2] = 31 + 13 + 13;
				polyY[3] = 31 + 13 + 13;
				for(int j = 0; j < 20; j ++){
					//Loop Through Grid
					if (j < 10){
						//Colour Players Based On Line
							if (colour == 0){
								if (j == selectedRow){
									dg.fillPolygon(polyX,  0,  polyY,  0,  polyX.length, 0x50FF6600);
								}else{
									dg.fillPolygon(polyX,  0,  polyY,  0,  polyX.length, 0x506699FF);
								}
								colour = 1;
							}else{
								if (j == selectedRow){
									dg.fillPolygon(polyX,  0,  polyY,  0,  polyX.length, 0x50FF6600);
								}else{	
									dg.fillPolygon(polyX,  0,  polyY,  0,  polyX.length, 0x7599FF99);
								}
								colour = 0;
							}
						//Increment Polygon Coordinates
						lineY += 13;
						polyY[0] += 13;
						polyY[1] += 13;
						polyY[2] += 13;
						polyY[3] += 13;
					}
				}
				//Draw Column Titles
				g.setColor(255,255,255);
				int lineNumber  = 32;
				//Draw Player Name Title
				g.drawString("Player Name", 1, lineNumber,Graphics.TOP | Graphics.LEFT);
				g.drawString("|", 68, lineNumber,Graphics.TOP | Graphics.LEFT);
				//Draw  Based At Title
				g.drawString("Based", 70, lineNumber,Graphics.TOP | Graphics.LEFT);
				g.drawString("|", 113, lineNumber, Graphics.TOP | Graphics.LEFT);
				if (showSimpleColumns){
					//Draw Player Position  Title
					g.drawString("Pos",  115, lineNumber, Graphics.TOP | Graphics.LEFT);
					//Draw Player Price  Title
					g.drawString("Price", 149, lineNumber, Graphics.TOP | Graphics.LEFT);
					g.drawString("|", 147, lineNumber,Graphics.TOP | Graphics.LEFT);
				}else{
					//Draw Matches Played  Title
					g.drawString("GP",  115, lineNumber, Graphics.TOP | Graphics.LEFT);
					g.drawString("|", 127, lineNumber,Graphics.TOP | Graphics.LEFT);
					//Draw Player Goals  Title
					g.drawString("Gls", 129, lineNumber, Graphics.TOP | Graphics.LEFT);
					g.drawString("|", 127, lineNumber,Graphics.TOP | Graphics.LEFT);
					//Draw Passes / Shots / Saves Title
					g.drawString("PA",  144,lineNumber,Graphics.TOP | Graphics.LEFT);
					g.drawString("|", 142, lineNumber,Graphics.TOP | Graphics.LEFT);
					//Draw Player Average Rating  Title
					g.drawString("Avg",  158, lineNumber, Graphics.TOP | Graphics.LEFT);
					g.drawString("|", 156, lineNumber,Graphics.TOP | Graphics.LEFT);
				}
				
				//Draw The Player Data
				g.setColor(0,0,0);
				String position;
				String firstName;
				String secondName;
				String nameText;
				lineNumber += 13;
				// savedClubIndex plays the part savedTeam3 plays in mode 3.
				savedClubIndex = team4Index;
				savedSlot = playerSlot;
				savedSub = positionGroup;
				//Reset Matrix
				for(int j = 0; j <10; j ++){
						slotIndex[j] = -1;
						slotTeam[j] = -1;
				}
				for(int j = 0; j < 10; j ++){
						//Find Player Position
						position = "" + menu.app.gameData.midlet.game.clubs[team4Index].players[playerSlot].positions;
						position = position.substring(0,2);
						if ((position.compareTo("GK") == 0 && positionGroup == 0) || ((position.compareTo("LB") == 0 || position.compareTo("CB") == 0 || position.compareTo("RB") == 0) && positionGroup == 1) || ((position.compareTo("LM") == 0 || position.compareTo("RM") == 0 || position.compareTo("CM") == 0) && positionGroup == 2) || (position.compareTo("CF") == 0 && positionGroup == 3)){
							//Find Player Name
							firstName = menu.app.gameData.midlet.game.clubs[team4Index].players[playerSlot].firstName;
							secondName = menu.app.gameData.midlet.game.clubs[team4Index].players[playerSlot].surname;
							//Trim Name If Required
							nameText = menu.app.gameData.midlet.game.clubs[team4Index].players[playerSlot].fitName(firstName, secondName, 65);
							//Draw Player Name
							slotIndex[j] = playerSlot;
							slotTeam[j] = team4Index;
							g.drawString(nameText, 1, lineNumber,Graphics.TOP | Graphics.LEFT);
							g.drawString("|", 68, lineNumber,Graphics.TOP | Graphics.LEFT);
							//Draw Club Name
							g.drawString(menu.app.gameData.midlet.game.clubs[team4Index].name, 70, lineNumber,Graphics.TOP | Graphics.LEFT);
							g.drawString("|", 113, lineNumber,Graphics.TOP | Graphics.LEFT);
							if (showSimpleColumns){
								//Draw Player Position
								g.drawString("" + menu.app.gameData.midlet.game.clubs[team4Index].players[playerSlot].positions, 115, lineNumber, Graphics.TOP | Graphics.LEFT);
								g.drawString("|", 147, lineNumber,Graphics.TOP | Graphics.LEFT);
								//Draw Player Value
								lastValue = menu.app.gameData.midlet.game.clubs[team4Index].players[playerSlot].marketValue;
								g.drawString(menu.app.gameData.midlet.game.clubs[team4Index].players[playerSlot].formatMillions(lastValue), 149, lineNumber, Graphics.TOP | Graphics.LEFT);
							}else{
								//Draw Matches Played
								g.drawString("" + menu.app.gameData.midlet.game.clubs[team4Index].players[playerSlot].matchesPlayed, 115, lineNumber, Graphics.TOP | Graphics.LEFT);
								g.drawString("|", 127, lineNumber,Graphics.TOP | Graphics.LEFT);
								//Draw Goals Column
								g.drawString("" + menu.app.gameData.midlet.game.clubs[team4Index].players[playerSlot].assists, 129, lineNumber, Graphics.TOP | Graphics.LEFT);
								g.drawString("|", 142, lineNumber,Graphics.TOP | Graphics.LEFT);
								//Draw Passes Or Shots / Saves
								int value = 0;
								position = menu.app.gameData.midlet.game.clubs[team4Index].players[playerSlot].positions;
								if (position.compareTo("LB") == 0 || position.compareTo("RB") == 0 || position.compareTo("CB") == 0){
									value = menu.app.gameData.midlet.game.clubs[team4Index].players[playerSlot].passes;
								}else if (position.compareTo("CF") == 0 || position.compareTo("RM") == 0 || position.compareTo("LM") == 0 || position.compareTo("CM") == 0){
									value = menu.app.gameData.midlet.game.clubs[team4Index].players[playerSlot].shots;
								}else if (position.compareTo("GK") == 0){
									value = menu.app.gameData.midlet.game.clubs[team4Index].players[playerSlot].cleanSheets;
								}
								//Show Players Passes / Shots / Saves
								g.drawString("" + value, 144, lineNumber, Graphics.TOP | Graphics.LEFT);			
								//Draw Player Rating
								int area = -1;
								int place = getWidth() - menu.app.smallFont.stringWidth("Avg");
								String endString = menu.app.gameData.midlet.game.clubs[team4Index].players[playerSlot].formatAverageRating();
								if (endString.compareTo("10.0") == 0){
									place -= 1;
								}
								g.drawString(endString, place, lineNumber, Graphics.TOP | Graphics.LEFT);
								g.drawString("|", place - 2,lineNumber,Graphics.TOP | Graphics.LEFT);
							}
							lineNumber += 13;
							playerSlot += 1;
							if (playerSlot == ((menu.app.gameData.midlet.game.clubs[team4Index].countGoalkeepers() + menu.app.gameData.midlet.game.clubs[team4Index].countDefenders() + menu.app.gameData.midlet.game.clubs[team4Index].countMidfielders()  + menu.app.gameData.midlet.game.clubs[team4Index].countForwards()))){
								team4Index += 1;
								// Past club 26 the mode-4 walk ends and resets to club 20.
								if (team4Index > 26){
									pageNumber = 0;
									team4Index = 20;
									j = 10;
									playerSlot = 0;
									positionGroup = 0;
									g.drawString("--End Of List--",  getWidth() / 2 - (menu.app.smallFont.stringWidth("--End Of List--")  / 2), lineNumber + 2, Graphics.TOP | Graphics.LEFT);
								}else{
									playerSlot = menu.app.gameData.midlet.game.clubs[team4Index].countGoalkeepers() + menu.app.gameData.midlet.game.clubs[team4Index].countDefenders() + menu.app.gameData.midlet.game.clubs[team4Index].countMidfielders();
								}
							}
						}else{
							//Player Ineligible For Selection
							team4Index += 1;
							j--;
							// Wraps from club 26 back to 20 and moves to the next position group.
							if (team4Index > 26){
								team4Index = 20;
								positionGroup += 1;
							}
							if (positionGroup == 0){
								playerSlot = 0;
							}else if (positionGroup == 1){
								playerSlot = menu.app.gameData.midlet.game.clubs[team4Index].countGoalkeepers();
							}else if (positionGroup == 2){
								playerSlot = menu.app.gameData.midlet.game.clubs[team4Index].countGoalkeepers() + menu.app.gameData.midlet.game.clubs[team4Index].countDefenders();
							}else if (positionGroup == 3){
								playerSlot = menu.app.gameData.midlet.game.clubs[team4Index].countGoalkeepers() + menu.app.gameData.midlet.game.clubs[team4Index].countDefenders() + menu.app.gameData.midlet.game.clubs[team4Index].countMidfielders();
							}else{
								j = 10;
							}
						}
				}
			}
		}
	}

	/**
	 * Handles the device key codes named in each case. Each branch adjusts the view fields and
	 * then repaints, switches the display, or leaves through break with nothing changed; paging,
	 * browsing and selection all rely on paint to turn the new fields into rows.
	 */
	public void keyPressed(int keyCode){
			switch(keyCode){
			
			case -7:
				//Right Soft Key
				if (menu.selectedOption == 2 && inOffer == true){
					//AUTHORISE TRANSFER OFFER
					if (canAfford == true){
							//Send Offer
							menu.app.gameData.midlet.game.clubs[targetTeam].players[targetIndex].registerTransferOffer(menu.app.gameData.midlet.game.getDay(), menu.app.gameData.midlet.game.candidates[browseIndex][3] + 100000, managerTeam); 
							int[] chairmanInfo = new int[30];
							menu.app.gameData.midlet.game.clubs[targetTeam].players[targetIndex].buildTraitMap();
							//Send Chairman Message
							menu.app.gameData.midlet.game.clubs[targetTeam].inbox.addEntry(5, menu.app.gameData.midlet.game.clubs[managerTeam].name, menu.app.gameData.midlet.game.clubs[targetTeam].players[targetIndex].getFullName(), (menu.app.gameData.midlet.game.candidates[browseIndex][3] + 100000), targetIndex, -1);
							//Reset Information
							inOffer = false;
							browseIndex = 0;
							targetTeam = -1;
							targetIndex = -1;
							noMatches = false;
							inApproach = false;
							repaint();

					}
				}else  if (menu.selectedOption == 2 && inApproach == false){
					//NO SEARCH EXISTS - SEARCH NEEDED
					int moneyStart = 0;
					int moneyEnd = 0;
					if (valueIndex == 0){
						moneyStart = -1;
						moneyEnd = -1;
					}else if (valueIndex == 1){
						moneyStart = 0;
						moneyEnd = 999999;
					}else if (valueIndex == 2){
						moneyStart = 1000000;
						moneyEnd = 2999999;
					}else if (valueIndex == 3){
						moneyStart =3000000;
						moneyEnd = 4999999;
					}else if (valueIndex == 4){
						moneyStart = 5000000;
						moneyEnd = 9999999;
					}else if (valueIndex == 5){
						moneyStart = 10000000;
						moneyEnd = 24999999;
					}else if (valueIndex == 6){
						moneyStart = 24999999;
						moneyEnd = 999999999;
					}
					int yearStart = 0;
					int yearEnd = 0;
					// Age bands follow ageNames, e.g. ageIndex 2 sends 18 and 21 and ageIndex 6
					// sends 34 and 60.
					if (ageIndex == 0){
						yearStart = -1;
						yearEnd = -1;
					}else if (ageIndex == 1){
						yearStart = 0;
						yearEnd = 17;
					}else if (ageIndex == 2){
						yearStart = 18;
						yearEnd = 21;
					}else if (ageIndex == 3){
						yearStart = 22;
						yearEnd = 25;
					}else if (ageIndex == 4){
						yearStart = 25;
						yearEnd = 29;
					}else if (ageIndex == 5){
						yearStart = 30;
						yearEnd = 33;
					}else if (ageIndex == 6){
						yearStart = 34;
						yearEnd = 60;
					}
					int abilityStart = 0;
					int abilityEnd = 0;
					// Ability bands follow abilityNames, e.g. abilityIndex 1 ("Under 50") sends 0
					// and 49.
					if (abilityIndex == 0){
						abilityStart = -1;
						abilityEnd = -1;
					}else if (abilityIndex == 1){
						abilityStart = 0;
						abilityEnd = 49;
					}else if (abilityIndex == 2){
						abilityStart = 50;
						abilityEnd = 60;
					}else if (abilityIndex == 3){
						abilityStart = 61;
						abilityEnd = 70;
					}else if (abilityIndex == 4){
						abilityStart = 71;
						abilityEnd = 80;
					}else if (abilityIndex == 5){
						abilityStart = 81;
						abilityEnd = 90;
					}else if (abilityIndex == 6){
						abilityStart = 90;
						abilityEnd = 100;
					}
					//DO SEARCH
					menu.app.gameData.midlet.game.findCandidates(positionIndex, typeIndex, moneyStart, moneyEnd, yearStart, yearEnd, abilityStart, abilityEnd);
					targetTeam = menu.app.gameData.midlet.game.candidates[browseIndex][0];
					targetIndex = menu.app.gameData.midlet.game.candidates[browseIndex][1];
					// A -1 in either column of the first row means nothing was found and the
					// no-matches panel follows; otherwise the candidate browser opens.
					if (targetTeam == -1 || targetIndex == -1){
						noMatches = true;
					}else{
						inApproach = true;
					}
					repaint();
				}else if (menu.selectedOption == 2 && inApproach == true){
					inOffer = true;
					inApproach = false;
					repaint();
				}
			break;
			// The left soft key steps back one level in mode 2: browser to search form, no-matches
			// to search form, offer to browser, tested in that order. Any other state leaves the
			// screen.
			case -6:
				//Left Soft Key
				if (menu.selectedOption == 2 && inApproach){
					//APPROACH CANDIDATE - BACK TO SEARCH SCREEN
					inApproach= false;
					// Leaving the browser drops the candidate choice so the next search reads from
					// row 0.
					browseIndex = 0;
					targetTeam = -1;
					targetIndex = -1;
					repaint();
				}else if (menu.selectedOption == 2 && noMatches){
					//NO MATCHES - BACK TO SEARCH SCREEN
					noMatches = false;
					inApproach = false;
					repaint();
				}else if (menu.selectedOption == 2 && inOffer){
					//OFFER - BACK TO CANDIDATE
					inOffer = false;
					// Going back from the offer keeps browseIndex, so the same candidate is shown
					// again.
					inApproach = true;
					repaint();
				}else{
				 //ANY OTHER SCREEN - RESET AND RETURN TO MENU
				 positionIndex = 0;
				 typeIndex = 0;
				 ageIndex = 0;
				 abilityIndex = 0;
				 valueIndex = 0;
				 filterField = 0;
				 inOffer = false;
				 inApproach = false;
				 normalView = true;
				 showSimpleColumns = true;
				 selectedRow = -1;
				 noMatches = false;
				 pageNumber = 1;
				 team4Index = 20;
				 playerSlot = 0;
				 positionGroup = 0;
				 savedClubIndex = 20;
				savedSlot = 0;
				savedSub = 0;
				team3Index = 27;
				savedTeam3 = 27;
				 browseIndex = 0;
				 pageOffset = 0;
				 needsInit = true;
				 // Shows the menu canvas again; this canvas keeps its fields until the next visit.
				 menu.app.display.setCurrent(menu);
				}
			break;
			// With a row selected, select opens that row's player on bars (mode 4, playerIndex the
			// club, baseIndex the slot) unless the row is empty; with no row selected it switches
			// the column set.
			case -5:
				//Select Key
				if (normalView == false){
					//Show Profile Of Selected Player
					if (menu.selectedOption == 1 && slotTeam[selectedRow] != -1){
						bars.mode = 4;
						bars.playerIndex = slotTeam[selectedRow];
						bars.baseIndex = slotIndex[selectedRow];
						team4Index = savedClubIndex;
						playerSlot = savedSlot;
						positionGroup = savedSub;
						menu.app.display.setCurrent(bars);
					}else if (menu.selectedOption == 3 && slotTeam[selectedRow] != -1){
						bars.mode = 4;
						bars.playerIndex = slotTeam[selectedRow];
						bars.baseIndex = slotIndex[selectedRow];
						// The mode-3 cursor is restored before switching, so when the display
						// returns here paint redraws the same page; the other branches do the same
						// with team4Index.
						team3Index = savedTeam3;
						playerSlot = savedSlot;
						positionGroup = savedSub;
						menu.app.display.setCurrent(bars);
					}else if (menu.selectedOption == 4 && slotTeam[selectedRow] != -1){
						bars.mode = 4;
						bars.playerIndex = slotTeam[selectedRow];
						bars.baseIndex = slotIndex[selectedRow];
						team4Index = savedClubIndex;
						playerSlot = savedSlot;
						positionGroup = savedSub;
						menu.app.display.setCurrent(bars);
					}
				}else{
					//Switch Between Normal And Stat View
					if (showSimpleColumns){
						showSimpleColumns = false;
						if (menu.selectedOption == 4){
							team4Index = savedClubIndex;
							playerSlot = savedSlot;
							positionGroup = savedSub;
						}else if (menu.selectedOption == 3){
							team3Index = savedTeam3;
							playerSlot = savedSlot;
							positionGroup = savedSub;
						}
					}else{
						showSimpleColumns = true;
						if (menu.selectedOption == 4){
							team4Index = savedClubIndex;
							playerSlot = savedSlot;
							positionGroup = savedSub;
						}else if (menu.selectedOption == 3){
							team3Index = savedTeam3;
							playerSlot = savedSlot;
							positionGroup = savedSub;
						}
					}
					repaint();
				}
			break;
			// Modes 1 and 2 are handled in the first block; modes 3 and 4 share the page-forward
			// branch at the end.
			case -4:
				//Right Control
					if (menu.selectedOption != 4  && menu.selectedOption != 3 ){
						if (menu.selectedOption == 1){
							//NEXT TRANSFER LIST PAGE
							if (normalView == false || pageOffset + 10 >= menu.app.gameData.midlet.game.transferList.size()){
								break;
							}
							pageOffset +=10;
							pageNumber += 1;
						}else if (inApproach){
							//Increase Browse ID
							if (menu.app.gameData.midlet.game.candidates[browseIndex + 1][0] == -1 || menu.app.gameData.midlet.game.candidates[browseIndex + 1][1] == -1){
								break;
							}
							browseIndex += 1;
							targetTeam = menu.app.gameData.midlet.game.candidates[browseIndex][0];
							targetIndex = menu.app.gameData.midlet.game.candidates[browseIndex][1];
						}else if (filterField == 0 && menu.selectedOption == 2){
							if (positionIndex != 7){
								positionIndex += 1;
							}else{
								positionIndex = 0;
							}
							typeIndex = 0;
							
							if (positionIndex == 0){
								typeLabel = menu.app.gameData.midlet.game.clubs[0].players[0].describeRole(typeIndex, "GK");
							}else if (positionIndex == 1){
								typeLabel = menu.app.gameData.midlet.game.clubs[0].players[0].describeRole(typeIndex, "LB");
							}else if (positionIndex == 2){
								typeLabel = menu.app.gameData.midlet.game.clubs[0].players[0].describeRole(typeIndex, "CB");
							}else if (positionIndex == 3){
								typeLabel = menu.app.gameData.midlet.game.clubs[0].players[0].describeRole(typeIndex, "RB");
							}else if (positionIndex == 4){
								typeLabel = menu.app.gameData.midlet.game.clubs[0].players[0].describeRole(typeIndex, "LM");
							}else if (positionIndex == 5){
								typeLabel = menu.app.gameData.midlet.game.clubs[0].players[0].describeRole(typeIndex, "CM");
							}else if (positionIndex == 6){
								typeLabel = menu.app.gameData.midlet.game.clubs[0].players[0].describeRole(typeIndex, "RM");
							}else if (positionIndex == 7){
								typeLabel = menu.app.gameData.midlet.game.clubs[0].players[0].describeRole(typeIndex, "CF");
							}
						}else if (filterField == 1){
								// Type cycles from 0 up to the current position's top value and
								// wraps to 0, rebuilding the label; these top values must match
								// the ones in the left-arrow branch.
								if (positionIndex == 0){
									if (typeIndex != 3){
										typeIndex += 1;
									}else{
										typeIndex = 0;
									}
									typeLabel = menu.app.gameData.midlet.game.clubs[0].players[0].describeRole(typeIndex, "GK");
								}else if (positionIndex == 1){
								if (typeIndex != 2){
										typeIndex += 1;
									}else{
										typeIndex = 0;
									}
									typeLabel = menu.app.gameData.midlet.game.clubs[0].players[0].describeRole(typeIndex, "LB");
								}else if (positionIndex == 2){
								if (typeIndex != 4){
										typeIndex += 1;
									}else{
										typeIndex = 0;
									}
									typeLabel = menu.app.gameData.midlet.game.clubs[0].players[0].describeRole(typeIndex, "CB");
								}else if (positionIndex == 3){
								if (typeIndex != 2){
										typeIndex += 1;
									}else{
										typeIndex = 0;
									}
									typeLabel = menu.app.gameData.midlet.game.clubs[0].players[0].describeRole(typeIndex, "RB");
								}else if (positionIndex == 4){
								if (typeIndex != 3){
										typeIndex += 1;
									}else{
										typeIndex = 0;
									}
									typeLabel = menu.app.gameData.midlet.game.clubs[0].players[0].describeRole(typeIndex, "LM");
								}else if (positionIndex == 5){
								if (typeIndex != 4){
										typeIndex += 1;
									}else{
										typeIndex = 0;
									}
									typeLabel = menu.app.gameData.midlet.game.clubs[0].players[0].describeRole(typeIndex, "CM");
								}else if (positionIndex == 6){
								if (typeIndex != 3){
										typeIndex += 1;
									}else{
										typeIndex = 0;
									}
									typeLabel = menu.app.gameData.midlet.game.clubs[0].players[0].describeRole(typeIndex, "RM");
								}else if (positionIndex == 7){
								if (typeIndex != 5){
										typeIndex += 1;
									}else{
										typeIndex = 0;
									}
									typeLabel = menu.app.gameData.midlet.game.clubs[0].players[0].describeRole(typeIndex, "CF");
								}
						  }else if (filterField == 2){
							// Age, ability and value indexes cycle 0 to 6 with wrap-around, the
							// size of their label arrays.
							if (ageIndex != 6){
									ageIndex += 1;
								}else{
									ageIndex = 0;
								}
						  }else if (filterField == 3){
							if (abilityIndex != 6){
									abilityIndex += 1;
							}else{
									abilityIndex = 0;
							}
						 }else if (filterField == 4){
							if (valueIndex != 6){
									valueIndex += 1;
								}else{
									valueIndex = 0;
								}
							}
					}else{
						//CLUB PLAYER LISTS - NEXT PAGE
						if (normalView == false){
							break;
						}
						pageNumber += 1;
					}
					repaint();
			break;
			// Only modes 1 and 2 react; modes 3 and 4 cannot page backwards because their walk
			// only moves forward.
			case -3:
				//Left Control
					if (menu.selectedOption != 4  && menu.selectedOption != 3 ){
						if (menu.selectedOption == 1){
							//PREVIOUS TRANSFER LIST PAGE
							if (normalView == false || pageOffset <= 9){
								break;
							}
							pageOffset -=10;
							pageNumber -= 1;
						}else if (inApproach){
							//Decrease Browse ID
							if (browseIndex == 0){
								break;
							}
							browseIndex --;
							targetTeam = menu.app.gameData.midlet.game.candidates[browseIndex][0];
							targetIndex = menu.app.gameData.midlet.game.candidates[browseIndex][1];
						}else if (filterField == 0 && menu.selectedOption == 2){
							// Same cycles as the right arrow in reverse, wrapping from 0 to the
							// top value.
							if (positionIndex != 0){
									positionIndex -= 1;
							}else{
									positionIndex = 7;
							}
							typeIndex = 0;											
							if (positionIndex == 0){
								typeLabel = menu.app.gameData.midlet.game.clubs[0].players[0].describeRole(typeIndex, "GK");
							}else if (positionIndex == 1){
								typeLabel = menu.app.gameData.midlet.game.clubs[0].players[0].describeRole(typeIndex, "LB");
							}else if (positionIndex == 2){
								typeLabel = menu.app.gameData.midlet.game.clubs[0].players[0].describeRole(typeIndex, "CB");
							}else if (positionIndex == 3){
								typeLabel = menu.app.gameData.midlet.game.clubs[0].players[0].describeRole(typeIndex, "RB");
							}else if (positionIndex == 4){
								typeLabel = menu.app.gameData.midlet.game.clubs[0].players[0].describeRole(typeIndex, "LM");
							}else if (positionIndex == 5){
								typeLabel = menu.app.gameData.midlet.game.clubs[0].players[0].describeRole(typeIndex, "CM");
							}else if (positionIndex == 6){
								typeLabel = menu.app.gameData.midlet.game.clubs[0].players[0].describeRole(typeIndex, "RM");
							}else if (positionIndex == 7){
								typeLabel = menu.app.gameData.midlet.game.clubs[0].players[0].describeRole(typeIndex, "CF");
							}
						}else if (filterField == 1){
								if (positionIndex == 0){
										if (typeIndex != 0){
											typeIndex -= 1;
										}else{
											typeIndex = 3;
										}
										typeLabel = menu.app.gameData.midlet.game.clubs[0].players[0].describeRole(typeIndex, "GK");
									}else if (positionIndex == 1){
									if (typeIndex != 0){
											typeIndex -= 1;
										}else{
											typeIndex = 2;
										}
										typeLabel = menu.app.gameData.midlet.game.clubs[0].players[0].describeRole(typeIndex, "LB");
									}else if (positionIndex == 2){
									if (typeIndex != 0){
											typeIndex -= 1;
										}else{
											typeIndex = 4;
										}
										typeLabel = menu.app.gameData.midlet.game.clubs[0].players[0].describeRole(typeIndex, "CB");
									}else if (positionIndex == 3){
									if (typeIndex != 0){
											typeIndex -= 1;
										}else{
											typeIndex = 2;
										}
										typeLabel = menu.app.gameData.midlet.game.clubs[0].players[0].describeRole(typeIndex, "RB");
									}else if (positionIndex == 4){
									if (typeIndex != 0){
											typeIndex -= 1;
										}else{
											typeIndex = 3;
										}
										typeLabel = menu.app.gameData.midlet.game.clubs[0].players[0].describeRole(typeIndex, "LM");
									}else if (positionIndex == 5){
									if (typeIndex != 0){
											typeIndex -= 1;
										}else{
											typeIndex = 4;
										}
										typeLabel = menu.app.gameData.midlet.game.clubs[0].players[0].describeRole(typeIndex, "CM");
									}else if (positionIndex == 6){
									if (typeIndex != 0){
											typeIndex -= 1;
										}else{
											typeIndex = 3;
										}
										typeLabel = menu.app.gameData.midlet.game.clubs[0].players[0].describeRole(typeIndex, "RM");
									}else if (positionIndex == 7){
									if (typeIndex != 0){
											typeIndex -= 1;
										}else{
											typeIndex = 5;
										}
										typeLabel = menu.app.gameData.midlet.game.clubs[0].players[0].describeRole(typeIndex, "CF");
									}
							  }else if (filterField == 2){
								if (ageIndex != 0){
										ageIndex -= 1;
									}else{
										ageIndex = 6;
								}
							  }else if (filterField == 3){
								if (abilityIndex != 0){
										abilityIndex -= 1;
								}else{
										abilityIndex = 6;
								}
							 }else if (filterField == 4){
								if (valueIndex != 0){
										valueIndex -= 1;
									}else{
										valueIndex = 6;
									}
								}
						repaint();
					}
			break;
			// In mode 2 the highlight moves to the next criterion, wrapping after 4; in the lists
			// the walk cursor is restored so the repaint redraws the same page, then the selection
			// moves.
			case -2:
				//Down Control
				if (menu.selectedOption == 2){
					//SEARCH SCREEN - NEXT CRITERIA
					  if (filterField != 4){
					  	filterField ++;
					}else{
						filterField = 0;
					}
					repaint();
				}else{
					//LIST SCREENS - MOVE SELECTION
					if (menu.selectedOption == 4){
						team4Index = savedClubIndex;
						playerSlot = savedSlot;
						positionGroup = savedSub;
					}else if (menu.selectedOption == 3){
						team3Index = savedTeam3;
						playerSlot = savedSlot;
						positionGroup = savedSub;
					}
					// Selection runs -1 (none), 0 to 9, then back to -1; normalView is true
					// exactly when selectedRow is -1.
					if (selectedRow == 9){
						selectedRow = -1;
						normalView = true;
						repaint();
					}else{
						if (selectedRow == -1){
							selectedRow = 0;
							normalView = false;
							repaint();
						}else{
							selectedRow += 1;
							normalView = false;
							repaint();
						}
					}
				}
			break;
			// Mirrors the down key: the criterion wraps from 0 to 4, and the selection goes from
			// none to row 9 and from row 0 back to none.
			case -1:
				//Up Control
				if (menu.selectedOption == 2){
					//SEARCH SCREEN - PREVIOUS CRITERIA
					  if (filterField != 0){
					  	filterField --;
					}else{
						filterField = 4;
					}
					repaint();
				}else{
					//LIST SCREENS - MOVE SELECTION
					 if (menu.selectedOption == 4){
						team4Index = savedClubIndex;
						playerSlot = savedSlot;
						positionGroup = savedSub;
					}else if (menu.selectedOption == 3){
						team3Index = savedTeam3;
						playerSlot = savedSlot;
						positionGroup = savedSub;
					}
					if (selectedRow == -1){
						selectedRow = 9;
						normalView = false;
						repaint();
					}else{
						if (selectedRow == 0){
							selectedRow = -1;
							normalView = true;
							repaint();
						}else{
							selectedRow -= 1;
							normalView = false;							
							repaint();
						}
					}
				}
			break;
			default:
			break;
		}
	}
}
