import com.nokia.mid.ui.FullCanvas;
import java.util.Random;

import javax.microedition.lcdui.Graphics;

public class MatchCanvas extends FullCanvas {

   boolean paused=false;

   boolean active = true;

   Graphics graphics;

   int t = 0;
   boolean aborting = false;

   final int secondMin;
   public int maxIndex;
   public int between;
   public int fThis;
   public int fFive;
   int[] teamStats;
   boolean exiting = false;
   public int thisTime;
   public boolean finished;
   public Lineup[][] k;
   int[] benchCounts;
   int[][] shifts;
   public Club[] teams;


   String[] teamNames;
   public int[][] onPitch;
   public int[][] clickPos;
   public int[][] allPieces;
   public int[][] playerRatings;
   int[][] newRatings;
   public int[][] ballPath;
   public int[][] chances;
   public int[] matchRoles;
   public int[] goals;
   public int homeScore;

   Random rand;

   public int i;

   String commentary;
   int delay;

   int crowdType;

   int activeSide;
   public boolean autoPlay;
   public String[] firstNames;

   /**
    * Method recordEvent
    * When a goal is scored.
    */
   public void recordEvent(int whichTeam, int whichEvent, int howMany) {
      int fresh=0;
      try {
         
         int opp = 0;
         if (howMany == 0) {
            opp = 1;
         }
         else {
            opp = 0;
         }
         // Only a successful roll counts, and a side's goals are capped at 6. Beyond the cap the
         // roll is still made but nothing is recorded.
         boolean scored = rollContest(whichTeam, whichEvent, 10,
                                      teams[howMany].priceLevel,
                                      teams[opp].priceLevel);

         if (scored && (goals[howMany] < 6)) {

            // Scored
            int a = 0;
            // % is taken before Math.abs, so the result is always 0..9, even for
            // Integer.MIN_VALUE. The line is picked 10% 'd', 30% 'm' and 60% 'a'. The second draw
            // below uses the same split.
            int aa = Math.abs(rand.nextInt() % 10);
            if (aa == 0) {
               a = pickPlayer('d',
                              clickPos[opp][1],
                              clickPos[opp][2],
                              clickPos[opp][3], -1);
            }
            else {
               if ((aa >= 1) && (aa < 4)) {
                  a = pickPlayer('m',
                                 clickPos[opp][1],
                                 clickPos[opp][2],
                                 clickPos[opp][3], -1);
               }
               else {
                  a = pickPlayer('a',
                                 clickPos[opp][1],
                                 clickPos[opp][2],
                                 clickPos[opp][3], -1);
               }
            }
            int b = 0;
            int bb = Math.abs(rand.nextInt() % 10);
            if (bb == 0) {
               b = pickPlayer('d',
                              clickPos[opp][1],
                              clickPos[opp][2],
                              clickPos[opp][3], -1);
            }
            else {
               if ((bb >= 1) && (bb < 4)) {
                  b = pickPlayer('m',
                                 clickPos[opp][1],
                                 clickPos[opp][2],
                                 clickPos[opp][3], -1);
               }
               else {
                  b = pickPlayer('a',
                                 clickPos[opp][1],
                                 clickPos[opp][2],
                                 clickPos[opp][3], -1);
               }
            }
            // Calculate if assist exists
            
            if (b != a) {

               chances[howMany][b] =
                  chances[howMany][b] + 1;
            }

            goals[howMany]++;
            ballPath[howMany][a] =
               ballPath[howMany][a] + 1;
         }
      }
      catch(Exception ex) {
      }
   }

   /**
    * Method preMatchCommentary
    * Commentary before kick-off: weather, crowd, form,
    * league position and pressure on the managers.
    */
   public void preMatchCommentary() {
      autoPlay=false;
      // Mention the weather
      commentary =
         "Match Weather Conditions - " +
         firstNames[i] +
         ".";
      // serviceRepaints forces the paint to finish before waitSeconds blocks, so each line is on
      // screen for the whole pause. Every commentary step below uses the same three calls.
      repaint();
      serviceRepaints();
      waitSeconds(3);
      // Talk about the crowd
      int address = Math.abs(rand.nextInt() % 3);
      // Only crowdType 0..4 has lines here, three variants each. Any other value leaves the
      // weather line on screen for this wait.
      if (crowdType == 0) 
      {
         if (address == 0) {
            commentary =
               "It looks like a capacity crowd at " + teams[0].stadiumName + " today.";
         }
         else {
            if (address == 1) {
               commentary =
                  
                  "The away end is sold out, making a cracking atmosphere.";
            }
            else {
               if (address == 2) {
                  commentary =
                     teams[0].stadiumName + " is packed to the rafters today for this big game.";
               }
            }
         }
      }
      else {
         if (crowdType == 1) {
            if (address == 0) {
               commentary =
                  "It looks like a big crowd has turned up today.";
            }
            else {
               if (address == 1) {
                  commentary =
                     
                     "The opposition fans have travelled in numbers for the match today.";
               }
               else {
                  if (address == 2) {
                     commentary =
                        "There are few empty seats around the ground today.";
                  }
               }
            }
         }
         else {
            if (crowdType == 2) {
               if (address == 0) {
                  commentary = "There are still some spaces in the crowd today." ;
               }
               else {
                  if (address == 1) {
                     commentary =
                        "It's not a capacity crowd today at " + teams[0].stadiumName + ".";
                  }
                  else {
                     if (address == 2) {
                        commentary =
                           
                           "A solid number of away fans will add to the atmosphere at " + teams[0].stadiumName + ".";
                     }
                  }
               }
            }
            else {
               if (crowdType == 3) {
                  if (address == 0) {
                     commentary = "The crowd is looking a bit sparse." +
                                  " The " + teamNames[0] +
                                  " board will be dissapointed.";
                  }
                  else {
                     if (address == 1) {
                        commentary =
                           "The empty seats in the ground will be of concern to the " + teamNames[0] + " board.";
                     }
                     else {
                        if (address == 2) {
                           commentary =
                              "There are not many travelling fans today.";
                        }
                     }
                  }
               }
               else {
                  if (crowdType == 4) {
                     if (address == 0) {
                        commentary =
                           "It's a poor crowd today. There must be something more exciting on elsewhere...";
                     }
                     else {
                        if (address == 1) {
                           commentary =
                              "It's a dissapointing crowd at " + teams[0].stadiumName + " today.";
                        }
                        else {
                           if (address == 2) {
                              commentary =
                                 "Few away fans have made the trip to " + teams[0].stadiumName + " today.";
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      repaint();
      serviceRepaints();
      waitSeconds(delay*2);
      // Talk about important match
      int r = Math.abs(rand.nextInt() % 3);
      // crowdType 0 with priceLevel 0 gets the big-match line. When both are non-zero, only 5 and
      // 5 give a new line, and any other pair leaves the previous commentary shown again. When
      // exactly one is zero, r of 0 or 1 picks a line, and r=2 also repeats the previous text.
      if ((crowdType == 0) && (teams[0].priceLevel == 0)) {

                  commentary =
                  
                     "There will be viewers from all over the world for this highly anticipated clash of the titans.";
        
      }
      else {
         if ((crowdType != 0) && (teams[0].priceLevel != 0)) {
            if ((crowdType == 5) && (teams[0].priceLevel == 5)) {
               commentary = "Will this match be a relgation decider?";
            }
         }
         else {
            if (r == 0) {
               commentary =
                  
                  "There will be a lot of other teams interested in the outcome of this match.";
            }
            else {
               if (r == 1) {
                  commentary =
                     
                     "The TV cameras will be hoping for an exciting match today.";
               }
            }
         }
      }
      
      repaint();
      serviceRepaints();
      waitSeconds(delay*2);
      
      // A streak of 0 for both sides gets the season-opening line.
      if (teams[0].streak == 0 && teams[1].streak == 0) {
         commentary = "Both teams will be looking to get off to a winning start for the new season.";
         repaint();
         serviceRepaints();
         waitSeconds(delay*2);
         
      }
      // Talk about good form
      if (teams[0].getFormScore() > 10) {
         commentary = teamNames[0] + " will be looking to keep up their good form.";
         repaint();
         serviceRepaints();
         waitSeconds(delay*2);
      }
      if (teams[1].getFormScore() > 10) {
         commentary = teamNames[1] + " will be looking to keep up their good form.";
         repaint();
         serviceRepaints();
         waitSeconds(delay*2);
      }
      // Talk about bad form
      if ( (teams[0].getFormScore() < 5)  && teams[0].streak > 4) {
         commentary = teamNames[0] + " need to pick up their form.";
         repaint();
         serviceRepaints();
         waitSeconds(delay*2);
      }
      if ( (teams[1].getFormScore() < 5) && teams[1].streak > 4) {
         commentary = teamNames[1] + " need to pick up their form.";
         repaint();
         serviceRepaints();
         waitSeconds(delay*2);
      }
      
      
      // Now talk about position in league
      if (teams[0].leaguePosition < 6 && teams[0].leaguePosition > 1) {
         commentary = teamNames[0] + "\'s form has seen them settle into a European spot";
      }
      else  if (teams[0].leaguePosition >= 6 && teams[0].leaguePosition < 12 && teams[0].streak >1) {
         commentary = teamNames[0] + " will be looking to improve on their mid-table position.";
      }
      else  if (teams[0].leaguePosition >= 12 && teams[0].leaguePosition < 17 && teams[0].streak >1) {
         commentary = teamNames[0] + " need to pick up points to move away from the relegation zone.";
      }
      else  if (teams[0].leaguePosition > 17 && teams[0].streak >1) {
      commentary = teamNames[0] + " will be aiming to climb out of the relegation zone asap.";
      }
      
      repaint();
      serviceRepaints();
      waitSeconds(delay*2);
      
      // Unlike the home side, any away position below 6 qualifies here, but only with streak > 1.
      if (teams[1].leaguePosition < 6 && teams[1].streak >1) {
         commentary = teamNames[1] + "\'s form has seen them settle into a european spot";
      }
      else  if (teams[1].leaguePosition >= 6 && teams[1].leaguePosition < 12 && teams[1].streak >1) {
         commentary = teamNames[1] + " will be looking to improve on their mid-table position.";
      }
      else  if (teams[1].leaguePosition >= 12 && teams[1].leaguePosition < 17 && teams[1].streak >1) {
        commentary =    teamNames[1] + " need to pick up points to move away from the relegation zone.";
      }
      else  if (teams[1].leaguePosition > 17 && teams[1].streak >1) {
      commentary =    teamNames[1] + " will be aiming to climb out of the relegation zone asap.";
        }
       
      repaint();
      serviceRepaints();
      waitSeconds(delay*2);
      
      
      // Now talk about pressure
      if (teams[0].tactics.getRespect()<30) {
         commentary =
            teams[0].tactics.getTeam() + " is under pressure from the clubs fans to succeed.";
         repaint();
         serviceRepaints();
         waitSeconds(delay*2);
         
         
      }
     
      if (teams[0].tactics.getBoardConfidence()<30) {
         commentary =
            teams[0].tactics.getTeam() + " is under pressure from the clubs board to succeed.";
         repaint();
         serviceRepaints();
         waitSeconds(delay*2);

         
      }
      
      if (teams[1].tactics.getRespect()<30) {
         commentary =
            teams[1].tactics.getTeam() + " is under pressure from the clubs fans to succeed.";
         repaint();
         serviceRepaints();
         waitSeconds(delay*2);
         
         
      }
     
      if (teams[1].tactics.getBoardConfidence()<30) {
         commentary =
            teams[1].tactics.getTeam() + " is under pressure from the clubs board to suceed.";
         repaint();
         serviceRepaints();
         waitSeconds(delay*2);
         
         
      }
      

      // Cleared only after the last line's wait has finished.
      paused = false;
   }

   /**
    * Method shortRangeModifier
    * Returns an adjustment of a value for a score from 0 to 9.
    */
   public int shortRangeModifier(int xBack, int a) {
      // Bands for a 0..9 score. Integer division truncates toward zero, so with a=40 the results
      // are -10, -8, 0, 4, 8 and 10 for 0-2, 3-4, 5-6, 7, 8 and 9. A small a such as 3 gives 0 in
      // every band. Scores outside 0..9 give 0.
      if (xBack >= 0 && xBack <= 2) {
         return (-a / 4);
      } else if (xBack >= 3 && xBack <= 4) {
         return (-a / 5);
      } else if (xBack >= 5 && xBack <= 6) {
         return (0);
      } else if (xBack == 7) {
         return (a / 10);
      } else if (xBack == 8) {
         return (a / 5);
      } else if (xBack == 9) {
         return (a / 4);
      } else {
         return (0);
      }
   }

   /**
    * Method rangeModifier
    * Returns an adjustment of a value for a score from 0 to 99.
    */
   public int rangeModifier(int xBack, int a) {
      // Same scheme as shortRangeModifier, scaled to 0..99: 0-29, 30-39, 40-59, 60-69, 70-85 and
      // 86-99. With a=40 the results are -10, -8, 0, 4, 8 and 10. Anything outside 0..99 gives 0.
      if (xBack >= 0 && xBack <= 29) {
         return (-a / 4);
      } else if (xBack >= 30 && xBack <= 39) {
         return (-a / 5);
      } else if (xBack >= 40 && xBack <= 59) {
         return (0);
      } else if (xBack >= 60 && xBack <= 69) {
         return (a / 10);
      } else if (xBack >= 70 && xBack <= 85) {
         return (a / 5);
      } else if (xBack >= 86 && xBack <= 99) {
         return (a / 4);
      } else {
         return (0);
      }
   }

   /**
    * Method adjustRatings
    * Lowers the rating of each player of a team according to
    * his ability in his match position:
    * 0 = large penalty, 1 = medium penalty, 2 = small penalty.
    */
   public void adjustRatings(int howMany) {
      int trCondition = 0;
      int trCondition_rating = 0;
      // Covers the first matchRoles[howMany] entries of onPitch. newRatings is indexed by the same
      // slot h.
      for (int h = 0; h < matchRoles[howMany]; h++) {
         int newR = teams[howMany].players[
             onPitch[howMany][h]].
             matchPosition;
         trCondition = teams[howMany].players[
                                   onPitch[howMany][h]].
             getAbility(newR);
         // Writes one trace line per player to standard output on every call.
         System.out.print("AFF === " + teams[howMany].players[
                          onPitch[howMany][h]].getName() +
                          "\'s ability is " + trCondition +
                          " - his ratings was " +
                          newRatings[howMany][h] +
                          " MatchPosInt is " + newR);

         // Ability 0 costs 90, 1 costs 40 and 2 costs 10. Any other ability leaves the rating
         // unchanged. Nothing clamps the result, so it can go negative.
         if (trCondition == 0) {
            newRatings[howMany][h] =
                newRatings[howMany][h] -
                (100 - 10);
         }
         else {
            if (trCondition == 1) {
               newRatings[howMany][h] =
                   newRatings[howMany][h] -
                   (100 - 60);
            }
            else {
               if (trCondition == 2) {
                  newRatings[howMany][h] =
                      newRatings[howMany][h] -
                      (100 - 90);
               }
            }
         }
      }
   }

   /**
    * Method randomEvent
    * Picks one of the commentary events at random.
    */
   public void randomEvent() {
      // Each of the four commentary kinds is equally likely. Each one then applies its own chance
      // before anything is said.
      int e = Math.abs(rand.nextInt() % 4);
      if (e == 0) {
         homeCrowdComment();
      }
      else {
         if (e == 1) {
            managerComment();
         }
         else {
            if (e == 2) {
               chairmanComment();
            }
            else {
               if (e == 3) {
                  pitchIncident();
               }
            }
         }
      }
   }

   /**
    * Method homeCrowdComment
    * Create comments from the home crowd.
    */
   public void homeCrowdComment() {
      // 10 in 90, so 1 in 9 calls comment. The line is chosen by homeScore: below -2, each value
      // from -2 to 2, and above 2.
      int temp = Math.abs(rand.nextInt() % 90);
      if (temp < 10) {
         if (homeScore < -2) {
            commentary = "The home crowd are beginging to leave in droves.";
         }
         else {
            if (homeScore == -2) {
               commentary =
                      "There's obviously some discontent amonst the home fans at the scoreline.";
            }
            else {
               if (homeScore == -1) {
                  commentary =
                      "The home crowd still think theres a chance of a victory.";
               }
               else {
                  if (homeScore == 0) {
                     commentary =
                         "The home crowd are trying their hardest to spur on their team.";
                  }
                  else {
                     if (homeScore == 1) {
                        commentary =
                            "Despite the 1 goal lead, the home fans aren't confortable.";
                     }
                     else {
                        if (homeScore == 2) {
                           commentary =
                               "The home fans are looking more satisfied now.";
                        }
                        else {
                           if (homeScore > 2) {
                              commentary =
                                  
                                  "The home crowd are cheering every pass. They think it's all over!" ;
                           }
                        }
                     }
                  }
               }
            }
         }
         repaint();
         serviceRepaints();
         waitSeconds(delay*2);
      }
   }

   /**
    * Method managerComment
    * Comments upon the manager.
    */
   public void managerComment() {
      // 2 in 90 calls comment, about the manager of the side that is not activeSide.
      int temp = Math.abs(rand.nextInt() % 90);
      if (temp < 2) {
         int chose = 0;
         if (activeSide == 0) {
            chose = 1;
         }
         else {
            chose = 0;
         }
         String managerT = teams[chose].tactics.getTeam();

         if (chose == 0) {
            if (homeScore < -2) {
               commentary =
                       managerT +
                      " is looking pretty distressed down on the touchline.";
            }
            else {
               if (homeScore == -2) {
                  commentary =
                          managerT +
                         " doesn't have much to smile about at the monent.";
               }
               else {
                  if (homeScore == -1) {
                     commentary =
                             managerT +
                            " is showing no emotion at the monent.";
                  }
                  else {
                     if (homeScore == 0) {
                        commentary =
                                managerT +
                               " is very animated on the touchline.";
                     }
                     else {
                        if (homeScore == 1) {
                           commentary =
                                   managerT +
                                  " is looking satisfied.";
                        }
                        else {
                           if (homeScore == 2) {
                              commentary =
                                      managerT +
                                     " is relaxing on the bench. He seems happy!";
                           }
                           else {
                              if (homeScore > 2) {
                                 commentary =
                                         managerT +
                                         "is pointing and lauging at the opposion manager!" ;
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
         else {
            if (homeScore < -2) {
               commentary =
                       managerT +
                      " is pointing and lauging at the opposion manager." ;
            }
            else {
               if (homeScore == -2) {
                  commentary =
                          managerT +
                         " is relaxing on the bench. He seems happy!";
               }
               else {
                  if (homeScore == -1) {
                     commentary =
                             managerT +
                            " is looking satisfied";
                  }
                  else {
                     if (homeScore == 0) {
                        commentary =
                                managerT +
                               " is very animated on the touchline";
                     }
                     else {
                        if (homeScore == 1) {
                           commentary =
                                   managerT +
                                  " is showing no emotion at the monent.";
                        }
                        else {
                           if (homeScore == 2) {
                              commentary =
                                      managerT +
                                     " doesn't have much to smile about at the monent.";
                           }
                           else {
                              if (homeScore > 2) {
                                 commentary =
                                         managerT +
                                        " is looking pretty distressed down on the touchline.";
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
         repaint();
         serviceRepaints();
         waitSeconds(delay*2);
      }
   }

   /**
    * Method chairmanComment
    * Comments upon chairman.
    */
   public void chairmanComment() {
      // 2 in 360 calls, so 1 in 180, pick the side opposite activeSide.
      int temp = Math.abs(rand.nextInt() % 360);
      if (temp < 2) {
         int chose = 0;
         if (activeSide == 0) {
            chose = 1;
         }
         else {
            chose = 0;
         }
         String chairman = teams[chose].managerName;
         if (chose == 0) {
            if (homeScore < -2) {
               commentary = chairman +
                   " has a face like thunder in the directors box.";
            }
            else {
               if (homeScore == -2) {
                  commentary = chairman + " looks like he is not a happy chairman.";
               }
               else {
                  if (homeScore == -1) {
                     commentary = chairman +
                         " must be hoping for a score reversal.";
                  }
                  else {
                     if (homeScore == 0) {
                        commentary = chairman + " looks quietly confident in the stand.";
                     }
                     else {
                        if (homeScore == 1) {
                           commentary = chairman +
                               " is sitting in the directors box looking relatively pleased.";
                        }
                        else {
                           if (homeScore == 2) {
                              commentary = chairman +
                                  " is laughing and joking with other directors. He seems happy!";
                           }
                           else {
                              if (homeScore > 2) {
                                 commentary = chairman + " must be absolutley delighted in the stands";
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
         else {
            if (homeScore > 2) {
               commentary = chairman +
                   " has a face like thunder in the directors box .";
            }
            else {
               if (homeScore == 2) {
                  commentary = chairman + " looks like he is not a happy chairman.";
               }
               else {
                  if (homeScore == 1) {
                     commentary = chairman +
                         " must be hoping for a score reversal. ";
                  }
                  else {
                     if (homeScore == 0) {
                        commentary = chairman +
                            " looks quietly confident in the stand.";
                     }
                     else {
                        if (homeScore == -1) {
                           commentary = chairman +
                               " is sitting in the directors box looking relatively pleased. ";
                        }
                        else {
                           if (homeScore == -2) {
                              commentary = chairman +
                                  " is laughing and joking with other directors. He seems happy! ";
                           }
                           else {
                              if (homeScore < -2) {
                                 commentary = chairman +
                                     " must be absolutley delighted in the stands";
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Method pitchIncident
    * Comments upon pitch.
    */
   public void pitchIncident() {
      // 1 in 180 calls produce an incident. Each of the seven incidents is then equally likely.
      int temp = Math.abs(rand.nextInt() % 180);
      if (temp == 0) {
         int type = Math.abs(rand.nextInt() % 7);
         // Multi-line incidents show each line for its own full pause, so a streaker takes three
         // waits of delay*2.
         if (type == 0) {
            commentary = "A streaker heads onto the pitch!!!";
            repaint();
            serviceRepaints();
            waitSeconds(delay*2);
            commentary = "The stewards are giving chase...";
            repaint();
            serviceRepaints();
            waitSeconds(delay*2);
            commentary = "The streaker is removed from the pitch. The game can resume.";
            repaint();
            serviceRepaints();
            waitSeconds(delay*2);
         }
         else {
            if (type == 1) {
               commentary = "A dog heads onto the pitch. He looks visious";
               repaint();
               serviceRepaints();
               waitSeconds(delay*2);
               commentary = "The dogs bitten the referee!. ";
               repaint();
               serviceRepaints();
               waitSeconds(delay*2);
               commentary = "Hopefully the physios got a Tetnus shot handy.... ";
               repaint();
               serviceRepaints();
               waitSeconds(delay*2);
            }
            else {
               if (type == 2) {
                  commentary = "Looks like there's been a power cut in the stadium...";
                  repaint();
                  serviceRepaints();
                  waitSeconds(delay*2);
               }
               else {
                  if (type == 3) {
                     commentary = "The stadium is plunged into darkness as the floodlights fail!!";
                     repaint();
                     serviceRepaints();
                     waitSeconds(delay*2);
                  }
                  else {
                     if (type == 4) {
                        commentary = "The referee pulls up. It looks like a hamstring injury.";
                        repaint();
                        serviceRepaints();
                        waitSeconds(delay*2);
                     }
                     else {
                        if (type == 5) {
                           commentary = "Ouch! The linesman falls over and lands on his flag!";
                           repaint();
                           serviceRepaints();
                           waitSeconds(delay*2);
                        }
                        else {
                           if (type == 6) {
                              commentary = "A coin whizzes past the home managers head! Someones unhappy!";
                              repaint();
                              serviceRepaints();
                              waitSeconds(delay*2);
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Method applyExtremes
    * Boosts the highest rated player and reduces the
    * lowest rated player of the match.
    */
   public void applyExtremes() {
      // lowest starts at 1100, so ratings are expected to stay below that. The > comparison keeps
      // the first of equal highest ratings, scanning team 0 before team 1.
      int highest = -1;
      int lowest = 1100;
      maxIndex = 0;
      between = 0;
      fThis = 0;
      fFive = 0;
      for (int h = 0; h < 2; h++) {
         for (int b = 0; b < 16; b++) {
            if (playerRatings[h][b] > highest) {
               highest = playerRatings[h][b];
               maxIndex = b;
               fThis = h;
            }
            // Ratings of 0 or less are never taken as the lowest. If no rating is positive,
            // between and fFive stay 0, and slot 0 of team 0 is the one reduced.
            if (playerRatings[h][b] < lowest &&
                playerRatings[h][b] > 0) {
               lowest = playerRatings[h][b];
               between = b;
               fFive = h;
            }
         }
      }
      // Catch error
      if (maxIndex >= 0 &&
          between >= 0 &&
          maxIndex <= 30 &&
          between <= 30 &&
          maxIndex != -1 &&
          between != -1 &&
          fFive != -1 &&
          fThis != -1) {
         // The slots of playerRatings map to squad indices through allPieces.
         teams[fThis].players[
             allPieces[fThis][maxIndex]].
             boostRating();
         teams[fFive].players[
             allPieces[fFive][between]].
             reduceRating();
      }
   }

   /**
    * Method shiftPosition
    */
   public void shiftPosition(char pos, int howMany) {

      
      // Removes one player from a line of the formation and counts the move in shifts: line 'd' is
      // clickPos[howMany][1] with shifts[howMany][0], 'm' is [2] with [1], 'a' is [3] with [2]. A
      // line never drops below 1. If the requested line is already at 1, the request falls through
      // d to m to a, and from a on to d and then m. For example, 'd' with d=1 and m=4 leaves m=3
      // and adds one to shifts[howMany][1]. If every line is at 1, nothing changes.
      if (pos == 'd') {
         if (clickPos[howMany][1] > 1) {
            clickPos[howMany][1]--;
            shifts[howMany][0]++;
         }
         else {
            pos = 'm';
         }
      }
      // pos is only changed when a line cannot give a player up, so after a successful shift none
      // of the later branches run.
      if (pos == 'm') {
         if (clickPos[howMany][2] > 1) {
            clickPos[howMany][2]--;
            shifts[howMany][1]++;
         }
         else {
            pos = 'a';
         }
      }
      if (pos == 'a') {
         if (clickPos[howMany][3] > 1) {
            clickPos[howMany][3]--;
            shifts[howMany][2]++;
         }
         else {
            if (clickPos[howMany][1] >
                1) {
               clickPos[howMany][1]--;
               shifts[howMany][0]++;
            }
            else {
               if (clickPos[howMany][2] >
                   1) {
                  clickPos[howMany][2]--;
                  shifts[howMany][1]++;
               }
            }
         }
      }
   }

   /**
    * Method findPlayer
    * Method finds place of a player
    * when selecting by name
    */
   public int findPlayer(String f, String l, int u) {
      
      // Players on the pitch are searched first and return their onPitch slot y. Both names must
      // match exactly, with case counting.
      for (int y = 0; y < matchRoles[u]; y++) {
         if ( (f.compareTo(teams[u].players[
                           onPitch[u][y]].
                           firstName) == 0) &&
             (l.compareTo(teams[u].players[
                          onPitch[u][y]].
                          surname) == 0)) {
            return y;
         }
      }
      int temp[] = new int[7];
      // Bench entries return the negated bench index taken from the first slot of k[u][g]. 999
      // means no match on pitch or bench.
      for (int g = 0; g < benchCounts[u]; g++) {
         temp = k[u][g].getSlots();
         if ( (f.compareTo(teams[u].players[
                           temp[0]].
                           firstName) == 0) &&
             (l.compareTo(teams[u].players[
                          temp[0]].
                          surname) == 0)) {
            return - (g);
         }
      }
      return 999;
   }

}
